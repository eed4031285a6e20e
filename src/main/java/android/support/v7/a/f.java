/*
 * Declares 44 int constants with no methods or shared state; callers only read them by name. Every
 * value is a literal between 2131230726 and 2131230808, and no two are equal. As compile-time
 * constants, they are inlined into each reading class, so a change here takes effect only after
 * those classes are recompiled.
 */
package android.support.v7.a;

public final class f
{
  /**
   * Fields are not in value order: DQ's 2131230729 comes first although DO's 2131230726 is the
   * smallest, so a value must be found by searching rather than by position.
   */
  public static final int DQ = 2131230729;
  public static final int DX = 2131230743;
  public static final int DS = 2131230733;
  public static final int DY = 2131230744;
  public static final int Ez = 2131230802;
  public static final int ED = 2131230806;
  public static final int Ed = 2131230754;
  public static final int DP = 2131230728;
  public static final int Eo = 2131230790;
  public static final int Et = 2131230796;
  public static final int Ei = 2131230779;
  public static final int Ey = 2131230801;
  public static final int Ec = 2131230753;
  public static final int EC = 2131230805;
  public static final int En = 2131230789;
  public static final int Em = 2131230788;
  public static final int DR = 2131230732;
  public static final int Eb = 2131230751;
  public static final int Ej = 2131230780;
  public static final int DW = 2131230741;
  public static final int EF = 2131230808;
  public static final int DZ = 2131230748;
  public static final int Eq = 2131230792;
  public static final int DV = 2131230740;
  public static final int Eh = 2131230778;
  public static final int Ep = 2131230791;
  public static final int EE = 2131230807;
  public static final int Es = 2131230794;
  public static final int Ex = 2131230800;
  public static final int El = 2131230787;
  public static final int Ek = 2131230781;
  public static final int DU = 2131230739;
  public static final int Ef = 2131230766;
  public static final int EA = 2131230803;
  public static final int DT = 2131230734;
  public static final int Er = 2131230793;
  public static final int Ew = 2131230799;
  public static final int Ea = 2131230750;
  public static final int Ev = 2131230798;
  public static final int Eu = 2131230797;
  public static final int Ee = 2131230755;
  public static final int Eg = 2131230777;
  public static final int DO = 2131230726;
  public static final int EB = 2131230804;
}
