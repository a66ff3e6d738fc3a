/*
 * Builds a one-page A4 PDF titled "Agent Copy" as soon as the screen is created. It saves the file
 * under LEADER/PDF in external storage, with a name built from the current date and time. It then
 * opens the file in a PDF viewer through a FileProvider URI. Build or write failures become a
 * toast in onCreate; a missing viewer becomes a toast in createPdf.
 */
package com.garrotec.LICleader1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;

public class Pdfclass extends AppCompatActivity {
   public String day;
   public String month;
   public String year;
   public String hour;
   public String minute;
   public String second;
   public Uri fileUri;
   public String fileName;
   /**
    * Style 1 is iText's bold, giving a 23-point bold red Times Roman title.
    */
   public final Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 23.0F, 1, BaseColor.RED);

   public final void createPdf() throws DocumentException, FileNotFoundException {
      Calendar calendar = Calendar.getInstance();
      // Calendar field numbers used here are 5 day of month, 1 year, 10 hour, 12 minute and 13
      // second.
      this.day = PremiumCalculator.formatField(calendar, 5, new StringBuilder(""));
      // Calendar months run 0 to 11, so 1 is added; March, for example, gives 3. Month alone is
      // not passed through formatField.
      this.month = "" + (calendar.get(2) + 1);
      this.year = PremiumCalculator.formatField(calendar, 1, new StringBuilder(""));
      // Field 10 is the 12-hour clock hour, 0 to 11, so morning and afternoon give the same hour
      // value.
      this.hour = PremiumCalculator.formatField(calendar, 10, new StringBuilder(""));
      this.minute = PremiumCalculator.formatField(calendar, 12, new StringBuilder(""));
      this.second = PremiumCalculator.formatField(calendar, 13, new StringBuilder(""));
      // The name has the form "/a_" day "-" month "-" year " " hour "." minute "." second ".pdf".
      // Its leading slash joins it onto the folder path below.
      StringBuilder nameBuilder = (new StringBuilder("/a_")).append(this.day).append("-").append(this.month).append("-").append(this.year).append(" ").append(this.hour).append(".").append(this.minute).append(".");
      this.fileName = PremiumCalculator.appendTail(nameBuilder, this.second, ".pdf");
      File pdfFile;
      // From API 30 the public Downloads directory is used; earlier versions write under the
      // external storage root.
      if(Build.VERSION.SDK_INT >= 30) {
         File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LEADER/PDF");
         if(!folder.exists()) {
            folder.mkdirs();
         }

         pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LEADER/PDF" + this.fileName);
      } else {
         File folder = new File(Environment.getExternalStorageDirectory() + "/LEADER/PDF");
         if(!folder.exists()) {
            folder.mkdirs();
         }

         pdfFile = new File(Environment.getExternalStorageDirectory() + "/LEADER/PDF" + this.fileName);
      }

      // If the folder could not be created or written, this throws FileNotFoundException, which
      // onCreate turns into a toast.
      FileOutputStream stream = new FileOutputStream(pdfFile);
      Document document = new Document(PageSize.A4);
      PdfWriter.getInstance(document, stream);
      document.open();
      document.newPage();
      Paragraph paragraph = new Paragraph();
      paragraph.add(new Phrase("Agent Copy", this.titleFont));
      paragraph.setAlignment(Element.ALIGN_CENTER);
      document.add(paragraph);
      // Closing the document finishes the PDF and its output stream before the file is shared.
      document.close();
      // The authority must match this app's declared FileProvider, and the file's folder must be
      // covered by its paths, or getUriForFile throws IllegalArgumentException.
      this.fileUri = FileProvider.getUriForFile(this, "com.garrotec.LICleader1.provider", pdfFile);
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setDataAndType(this.fileUri, "application/pdf");
      intent.addFlags(1);
      intent.addFlags(1073741824);

      // Without an app that views PDFs, startActivity throws, and the user gets a toast instead.
      try {
         this.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(this, "No Application available to viewPDF", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // edge to edge: the window is laid out behind the system bars
      androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      this.setContentView(2131492951);
      this.getSupportActionBar().hide();

      try {
         this.createPdf();
      } catch (Exception e) {
         Toast.makeText(this, "Unable to create PDF", Toast.LENGTH_SHORT).show();
      }

   }
}
