/*
 * Output box for a longSeqValue_u; value stays null until something assigns it.
 */
package com.ixvedex.web.service;

public class longSeqValue_uHolder
{
    public longSeqValue_u  value;

    public longSeqValue_uHolder()
    {
    }

    public longSeqValue_uHolder(longSeqValue_u value)
    {
        this.value = value;
    }
}
