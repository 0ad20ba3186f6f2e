/*
 * Stand-in for the ads SDK's ad request, built by f.a(). It carries nothing.
 */
package com.google.android.gms.ads;

public class d_2 {
}
