/*
 * Holds three ascending int constants, FD to FF, copied into readers at compile time.
 */
package android.support.v7.a;

public final class j
{
  public static final int FD = 2131623940;
  public static final int FE = 2131624195;
  public static final int FF = 2131624207;
}
