package com.garrotec.LICleader1;

/**
 * Medical-requirement notes shown by output1, by entry age and medical sum assured.
 * Placeholder limits, not the insurer's real medical grid.
 */
public final class MedicalNotes {
    // Highest age of each band; the last band takes every older age.
    private static final int[] AGE_BANDS = {35, 45, 50, 55, 200};
    // Non-medical limits (Rs.) per age band: NMS / NMG, for endowment-type plans and for others.
    private static final long[] NMS_ENDOWMENT = {2500000L, 2000000L, 1000000L, 500000L, 0L};
    private static final long[] NMG_ENDOWMENT = {1000000L, 800000L, 500000L, 300000L, 0L};
    private static final long[] NMS_OTHER = {2000000L, 1500000L, 800000L, 400000L, 0L};
    private static final long[] NMG_OTHER = {800000L, 600000L, 400000L, 200000L, 0L};

    public static String nmsRequirementEndowment(int age, long medicalSA) {
        return note(age, medicalSA, NMS_ENDOWMENT);
    }

    public static String nmgRequirementEndowment(int age, long medicalSA) {
        return note(age, medicalSA, NMG_ENDOWMENT);
    }

    public static String nmsRequirement(int age, long medicalSA) {
        return note(age, medicalSA, NMS_OTHER);
    }

    public static String nmgRequirement(int age, long medicalSA) {
        return note(age, medicalSA, NMG_OTHER);
    }

    private static String note(int age, long medicalSA, long[] limits) {
        int band = 0;
        while (age > AGE_BANDS[band]) {
            band++;
        }
        if (medicalSA <= limits[band]) {
            return "Non-medical: no medical examination up to Rs." + limits[band] + " at age " + age;
        }
        return "Medical examination, FBS, ECG and blood tests for medical SA Rs." + medicalSA + " at age " + age;
    }
}
