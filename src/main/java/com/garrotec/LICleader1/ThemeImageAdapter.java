/*
 * Supplies a grid of poster images for one of four themes, picked by the type string passed to the
 * constructor. The constructor fills four drawable tables and sets the item count to the length of
 * the matching table. getView inflates a grid cell and loads the drawable at the requested
 * position from the table for that type. The type strings must match exactly, "Posters" with a
 * capital P included; any other string yields a count of 0, so no cells are asked for.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class ThemeImageAdapter extends BaseAdapter {
    /**
     * Fixed at construction; each non-zero value equals the length of the table that getView
     * indexes, keeping positions in range.
     */
    public final int count;
    public final Integer[] bdayIcons;

    public final String type;
    public final LayoutInflater inflater;
    public final Integer[] posterIcons;
    public final Integer[] planIcons;
    public final Integer[] thankYouIcons;


    public ThemeImageAdapter(Context context, String type) {
        bdayIcons = new Integer[10];
        bdayIcons[0] = Integer.valueOf(R.drawable.bday1);
        bdayIcons[1] = Integer.valueOf(R.drawable.bday2);
        bdayIcons[2] = Integer.valueOf(R.drawable.bday3);
        bdayIcons[3] = Integer.valueOf(R.drawable.bday4);
        bdayIcons[4] = Integer.valueOf(R.drawable.bday5);
        bdayIcons[5] = Integer.valueOf(R.drawable.bday6);
        bdayIcons[6] = Integer.valueOf(R.drawable.bday7);
        bdayIcons[7] = Integer.valueOf(R.drawable.bday8);
        bdayIcons[8] = Integer.valueOf(R.drawable.bday9);
        bdayIcons[9] = Integer.valueOf(R.drawable.bday10);
        thankYouIcons = new Integer[4];
        thankYouIcons[0] = Integer.valueOf(R.drawable.thanku1);
        thankYouIcons[1] = Integer.valueOf(R.drawable.thanku2);
        thankYouIcons[2] = Integer.valueOf(R.drawable.thanku3);
        thankYouIcons[3] = Integer.valueOf(R.drawable.thanku4);
        planIcons = new Integer[7];
        planIcons[0] = Integer.valueOf(R.drawable.plan_poster1);
        // The plan table is not in drawable-name order: positions 0 to 6 show posters 1, 3, 2, 5,
        // 6, 4, 7.
        planIcons[1] = Integer.valueOf(R.drawable.plan_poster3);
        planIcons[2] = Integer.valueOf(R.drawable.plan_poster2);
        planIcons[3] = Integer.valueOf(R.drawable.plan_poster5);
        planIcons[4] = Integer.valueOf(R.drawable.plan_poster6);
        planIcons[5] = Integer.valueOf(R.drawable.plan_poster4);
        planIcons[6] = Integer.valueOf(R.drawable.plan_poster7);
        posterIcons = new Integer[7];
        posterIcons[0] = Integer.valueOf(R.drawable.poster1);
        posterIcons[1] = Integer.valueOf(R.drawable.poster2);
        posterIcons[2] = Integer.valueOf(R.drawable.poster3);
        posterIcons[3] = Integer.valueOf(R.drawable.poster4);
        posterIcons[4] = Integer.valueOf(R.drawable.poster5);
        posterIcons[5] = Integer.valueOf(R.drawable.poster6);
        posterIcons[6] = Integer.valueOf(R.drawable.poster7);
        // Type is compared with equals, so a null type fails here with an exception.
        inflater = LayoutInflater.from(context);
        int i = 0;
        this.type = type;
        if (type.equals("bday")) {
            i = 10;
        } else if (type.equals("thanku")) {
            i = 4;
        } else if (type.equals("plan") || type.equals("Posters")) {
            i = 7;
        }
        // An unknown type keeps i at 0, giving an empty grid.
        count = i;
    }

    public final int getCount() {
        return this.count;
    }

    public final Object getItem(int i) {
        // Items carry no data or ids; callers work from the position alone.
        return null;
    }

    public final long getItemId(int i) {
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated for every position; the recycled view argument is not used.
        View inflate = this.inflater.inflate(R.layout.poster_grid_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.posterGridImage);
        Object obj = null;
        // Checks the same type strings as the constructor, so position i is always below that
        // table's length.
        if (this.type.equals("bday")) {
            obj = this.bdayIcons[i];
        } else if (this.type.equals("thanku")) {
            obj = this.thankYouIcons[i];
        } else if (this.type.equals("plan")) {
            obj = this.planIcons[i];
        } else if (this.type.equals("Posters")) {
            obj = this.posterIcons[i];
        } else {
            // An unknown type returns the cell without an image, though a count of 0 means no cell
            // is requested.
            return inflate;
        }
        imageView.setImageResource(((Integer) obj).intValue());
        return inflate;
    }
}
