package com.ixvedex.web.service;

import com.teamcenter.services.internal.loose.core._2011_06.ICT;

/**
 * Builds and reads the nested Arg, Structure, Array and Entry trees of the ICT protocol; a union
 * is a structure whose first arg is the discriminator text.
 */
public class TcUtility {

    /**
     * Description Constructs an Arg object holding a string value.
     * 
     * @param argValue
     *            The value to be encapsulated by the Arg object.
     * @return The constructed Arg object.
     */
    public static ICT.Arg createArg(String argValue) {
        ICT.Arg arg = new ICT.Arg();
        arg.val = argValue;
        return arg;
    }

    /**
     * Description Constructs an Entry object with one empty structure.
     * 
     * @return The constructed Entry object.
     */
    public ICT.Entry createEntry() {
        ICT.Entry arg = new ICT.Entry();
        arg.structure = new ICT.Structure[1];
        arg.structure[0] = new ICT.Structure();
        return arg;
    }

    /**
     * Resets argValue before reading, so the result never keeps earlier contents; returns null
     * only when the structure is missing.
     */
    public static longSeqValue_u queryArg(ICT.Arg arg, longSeqValue_u argValue) {
        if (argValue == null) {
            argValue = new longSeqValue_u();
        }
        argValue.__default();
        
        // Only structure[0] is checked, so an empty structure array throws instead of returning
        // null.
        if (arg.structure == null || arg.structure[0] == null)
            return null;

        if (arg.structure[0].args == null)
            return argValue;

        String dicVal = "0";
        if (argValue.discriminator() == true) {
            dicVal = "1";
        }

        // A discriminator matching the reset state, which is false ("0"), returns the union unset;
        // "TRUE" reads the sequence from args[1]; any other text gives an empty sequence.
        if (arg.structure[0].args[0].val.equals(dicVal)) {
            return argValue;
        } else if (arg.structure[0].args[0].val.equalsIgnoreCase("TRUE")) {
            argValue.seqValue(queryArg(arg.structure[0].args[1], argValue.seqValue()));
        } else {
            argValue.seqValue(new int[0]);
        }
        return argValue;
    }

    /**
     * Parses each entry value as an int; a missing or empty array yields null, and non-numeric
     * text throws NumberFormatException.
     */
    public static int[] queryArg(ICT.Arg arg, int[] argValue) {
        if (arg.array == null || arg.array.length == 0 || arg.array[0] == null)
            return null;

        if (arg.array[0].entries == null)
            return null;
        argValue = new int[arg.array[0].entries.length];
        for (int ii = 0; ii < arg.array[0].entries.length; ii++) {
            argValue[ii] = queryEntry(arg.array[0].entries[ii], argValue[ii]);
        }

        return argValue;

    }

    /**
     * Same shape as queryArg for int arrays, but reads from a nested Entry.
     */
    public static int[] queryEntry(ICT.Entry arg, int[] argValue) {
        if (arg.array == null || arg.array.length == 0 || arg.array[0] == null)
            return null;

        if (arg.array[0].entries == null)
            return null;
        argValue = new int[arg.array[0].entries.length];
        for (int ii = 0; ii < arg.array[0].entries.length; ii++) {
            argValue[ii] = queryEntry(arg.array[0].entries[ii], argValue[ii]);
        }

        return argValue;

    }

    /**
     * argValue is ignored; the result comes only from parsing arg.val.
     */
    public static int queryEntry(ICT.Entry arg, int argValue) {

        return Integer.parseInt(arg.val);

    }

    /**
     * Description The query reads the values from an Arg object.
     * 
     * @param arg
     *            The Arg object.
     * @param argValue
     *            The populated raw value.
     * @return The queried value.
     */
    public static int queryArg(ICT.Arg arg, int argValue) {
        // argValue is ignored; parsing throws if val is null or non-numeric.
        return Integer.parseInt(arg.val);
    }

    /**
     * Description Constructs an Arg object holding an array of string sequence unions.
     * 
     * @param argValue
     *            The values to be encapsulated by the Arg object.
     * @return The constructed Arg object.
     */
    public static ICT.Arg createArg(stringSeqValue_u argValue[]) {
        ICT.Arg arg = new ICT.Arg();
        arg.array = new ICT.Array[1];
        arg.array[0] = new ICT.Array();
        arg.array[0].entries = new ICT.Entry[argValue.length];
        for (int ii = 0; ii < argValue.length; ii++) {
            arg.array[0].entries[ii] = createEntry(argValue[ii]);
        }
        return arg;
    }

    /**
     * Description Constructs an Entry object for a string sequence union.
     * 
     * @param argValue
     *            The value to be encapsulated by the Entry object.
     * @return The constructed Entry object.
     */
    public static ICT.Entry createEntry(stringSeqValue_u argValue) {
        ICT.Entry arg = new ICT.Entry();
        // Boolean.toString yields "true" or "false"; the true branch adds the sequence as the
        // second arg.
        String discValue = Boolean.toString(argValue.discriminator());

        arg.structure = new ICT.Structure[1];
        arg.structure[0] = new ICT.Structure();
        // Arg count must match the discriminator, because readers take args[1] only when args[0]
        // is "TRUE".
        if (discValue.equalsIgnoreCase("TRUE")) {
            arg.structure[0].args = new ICT.Arg[2];
        } else {
            arg.structure[0].args = new ICT.Arg[1];
        }

        arg.structure[0].args[0] = new ICT.Arg();
        arg.structure[0].args[0].val = discValue;

        if (discValue.equalsIgnoreCase("TRUE")) {
            arg.structure[0].args[1] = createArg(argValue.seqValue());
        }
        return arg;
    }

    /**
     * Description Constructs an Arg object holding an array of strings.
     * 
     * @param argValue
     *            The values to be encapsulated by the Arg object.
     * @return The constructed Arg object.
     */
    public static ICT.Arg createArg(String[] argValue) {
        // The strings sit in one Array of entries in input order; a null array throws.
        ICT.Arg arg = new ICT.Arg();
        arg.array = new ICT.Array[1];
        arg.array[0] = new ICT.Array();
        arg.array[0].entries = new ICT.Entry[argValue.length];
        for (int ii = 0; ii < argValue.length; ii++) {
            arg.array[0].entries[ii] = createEntry(argValue[ii]);
        }
        return arg;
    }

    /**
     * Description Constructs an Entry object holding a string value.
     * 
     * @param argValue
     *            The value to be encapsulated by the Entry object.
     * @return The constructed Entry object.
     */
    public static ICT.Entry createEntry(String argValue) {
        ICT.Entry arg = new ICT.Entry();
        arg.val = argValue;
        return arg;
    }

    /**
     * Description Constructs an Arg object for a string sequence union.
     * 
     * @param argValue
     *            The value to be encapsulated by the Arg object.
     * @return The constructed Arg object.
     */
    public static ICT.Arg createArg(stringSeqValue_u argValue) {
        // Same layout as createEntry(stringSeqValue_u), but wrapped in an Arg for top-level call
        // arguments.
        ICT.Arg arg = new ICT.Arg();

        String discValue = Boolean.toString(argValue.discriminator());

        arg.structure = new ICT.Structure[1];
        arg.structure[0] = new ICT.Structure();
        if (discValue.equalsIgnoreCase("TRUE")) {
            arg.structure[0].args = new ICT.Arg[2];
        } else {
            arg.structure[0].args = new ICT.Arg[1];
        }

        arg.structure[0].args[0] = new ICT.Arg();
        arg.structure[0].args[0].val = discValue;

        if (discValue.equalsIgnoreCase("TRUE")) {
            arg.structure[0].args[1] = createArg(argValue.seqValue());
        }
        return arg;
    }

    /**
     * Description The query reads the string value of a union from an Arg object.
     * 
     * @param arg
     *            The Arg object.
     * @param argValue
     *            Ignored; the result is read from the Arg object.
     * @return The queried value, or null if the union is not set.
     */
    public static String queryArgStringUnion(ICT.Arg arg, String argValue) {

        argValue = null;

        // When args[0] is "TRUE", the string is taken from args[1].val, so a one-element args
        // array throws.
        if (arg.structure != null && arg.structure[0] != null && arg.structure[0].args != null
                && arg.structure[0].args[0].val.equalsIgnoreCase("TRUE")) {

            argValue = arg.structure[0].args[1].val;
        }
        return argValue;
    }

}
