/*
 * Mutable int box a callee writes as an output parameter.
 */
package com.ixvedex.web.service;

public class IntHolder
{
    public int  value = 0;

    public IntHolder()
    {
    }

    public IntHolder(int value)
    {
        this.value = value;
    }
}
