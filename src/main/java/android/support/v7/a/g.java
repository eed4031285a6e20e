/*
 * Declares 32 distinct int constants from 2131296263 to 2131296535, with no logic; as with the
 * other tables, readers get the values inlined at compile time.
 */
package android.support.v7.a;

public final class g
{
  public static final int Fb = 2131296503;
  public static final int EZ = 2131296494;
  /**
   * Four fields, custom, icon, message and title, use full words while the rest use two-letter
   * names; all are read the same way and no value repeats, with custom's 2131296331 lying between
   * ER and ES.
   */
  public static final int custom = 2131296331;
  public static final int EM = 2131296275;
  public static final int icon = 2131296368;
  public static final int Fh = 2131296535;
  public static final int Ff = 2131296531;
  public static final int EX = 2131296480;
  public static final int message = 2131296413;
  public static final int ET = 2131296339;
  public static final int Fd = 2131296524;
  public static final int EQ = 2131296298;
  public static final int EV = 2131296427;
  public static final int title = 2131296530;
  public static final int Fe = 2131296525;
  public static final int ES = 2131296332;
  public static final int EU = 2131296407;
  public static final int EW = 2131296479;
  public static final int ER = 2131296325;
  public static final int EJ = 2131296268;
  public static final int EP = 2131296283;
  public static final int EI = 2131296265;
  public static final int EO = 2131296278;
  public static final int EH = 2131296264;
  public static final int EG = 2131296263;
  public static final int Fa = 2131296502;
  public static final int Fg = 2131296532;
  public static final int EK = 2131296269;
  public static final int Fc = 2131296509;
  public static final int EL = 2131296271;
  public static final int EY = 2131296481;
  public static final int EN = 2131296277;
}
