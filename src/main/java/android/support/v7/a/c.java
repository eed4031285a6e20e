/*
 * Holds two literal int constants, Dv and Dw, which javac inlines into readers.
 */
package android.support.v7.a;

public final class c
{
  public static final int Dv = 2131034112;
  public static final int Dw = 2131034115;
}
