/*
 * Mutable String box a callee writes as an output parameter.
 */
package com.ixvedex.web.service;

public class StringHolder
{
    public String  value = null;

    public StringHolder()
    {
    }

    public StringHolder(String value)
    {
        this.value = value;
    }
}
