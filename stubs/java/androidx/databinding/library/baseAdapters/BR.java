/*
 * Stand-in for androidx.databinding.library.baseAdapters.BR, the variable ids of the data-binding
 * adapters library: only "_all".
 */
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
