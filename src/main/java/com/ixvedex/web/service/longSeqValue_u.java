/*
 * Holds either nothing or an int array, and the discriminator tells which. The constructor and
 * __default set it to false with a null value, and seqValue(int[]) sets it to true. seqValue()
 * casts the stored value, so it gives null while nothing is set.
 */
package com.ixvedex.web.service;

/**
 * The class definition for the longSeqValue union
 * 
 */
public class longSeqValue_u
{

    public longSeqValue_u()
    {            
        __default();
    }

    public boolean discriminator()
    {
        return __discriminator;
    }

    public void __default()
    {
        this.__discriminator = false;
        this.__value = null;
    }

    public int[] seqValue()
    {
        return (int[]) __value;
    }

    public void seqValue(int[] value)
    {
        this.__discriminator = true;
        this.__value = value;
    }

    public boolean is_seqValue()
    {
        return this.__discriminator;
    }

    private boolean                  __discriminator;
    private java.lang.Object         __value;
}
