package com.teamcenter.services.internal.loose.core._2011_06;

import com.teamcenter.soa.client.model.ServiceData;

/**
 * Stand-in for the PLM ICT structures, not the real ones: an argument is a value, an array of
 * entries or a structure of arguments.
 */
public class ICT {
    public static class Arg {
        public String val;
        public Array[] array;
        public Structure[] structure;
    }

    public static class Array {
        public Entry[] entries;
    }

    public static class Entry {
        public String val;
        public Array[] array;
        public Structure[] structure;
    }

    public static class Structure {
        public Arg[] args;
    }

    public static class InvokeICTMethodResponse {
        public Arg[] output;
        public ServiceData serviceData;
    }
}
