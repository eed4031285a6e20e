/*
 * Holds seven distinct int constants, inlined into readers at compile time; Dx, declared late, has
 * the lowest value.
 */
package android.support.v7.a;

public final class d
{
  public static final int DA = 2131099668;
  public static final int DB = 2131099669;
  public static final int DC = 2131099670;
  public static final int DD = 2131099671;
  public static final int Dx = 2131099655;
  public static final int Dy = 2131099666;
  public static final int Dz = 2131099667;
}
