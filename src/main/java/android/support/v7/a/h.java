/*
 * Declares 18 distinct int constants in no value order, inlined into readers at compile time.
 */
package android.support.v7.a;

public final class h
{
  public static final int Fs = 2131427344;
  public static final int Fq = 2131427342;
  public static final int Fx = 2131427350;
  public static final int Fo = 2131427340;
  public static final int Fu = 2131427346;
  public static final int Fw = 2131427349;
  public static final int Fm = 2131427335;
  public static final int Fi = 2131427328;
  public static final int Fy = 2131427354;
  public static final int Fv = 2131427348;
  public static final int Fl = 2131427333;
  public static final int Ft = 2131427345;
  public static final int Fk = 2131427331;
  public static final int Fr = 2131427343;
  /**
   * Fz's 2131427413 stands apart: every other value here lies between Fi's 2131427328 and Fy's
   * 2131427354.
   */
  public static final int Fz = 2131427413;
  public static final int Fn = 2131427339;
  public static final int Fp = 2131427341;
  public static final int Fj = 2131427330;
}
