// Stand-in for an ads SDK internal type; its callers only name it.
package com.google.android.gms.internal.ads;

public class fo0 {}
