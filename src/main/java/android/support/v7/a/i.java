/*
 * Holds three ascending int constants, FA to FC, which are inlined into readers when compiled.
 */
package android.support.v7.a;

public final class i
{
  public static final int FA = 2131558401;
  public static final int FB = 2131558404;
  public static final int FC = 2131558405;
}
