/*
 * Declares a fixed table of int constants with no methods, state or required call order; other
 * code only reads the values by name. Each field is static final and set to a literal, so javac
 * copies the number into every class that reads it. A changed value therefore reaches only callers
 * that are recompiled. All 38 values are distinct and lie between 2130968578 and 2130968949.
 */
package android.support.v7.a;

public final class b
{
  /**
   * The named fields run in ascending value order down to toolbarStyle, with gaps between
   * neighbours such as 2130968588 to 2130968603.
   */
  public static final int actionBarPopupTheme = 2130968578;
  public static final int actionBarSize = 2130968579;
  public static final int actionBarStyle = 2130968581;
  public static final int actionBarTabStyle = 2130968583;
  public static final int actionBarTabTextStyle = 2130968584;
  public static final int actionBarTheme = 2130968585;
  public static final int actionBarWidgetTheme = 2130968586;
  public static final int actionDropDownStyle = 2130968588;
  public static final int actionModeStyle = 2130968603;
  public static final int actionOverflowButtonStyle = 2130968605;
  public static final int actionOverflowMenuStyle = 2130968606;
  public static final int alertDialogStyle = 2130968612;
  public static final int alertDialogTheme = 2130968613;
  public static final int alpha = 2130968615;
  public static final int autoCompleteTextViewStyle = 2130968619;
  public static final int buttonStyle = 2130968654;
  public static final int checkboxStyle = 2130968658;
  public static final int colorAccent = 2130968672;
  public static final int colorButtonNormal = 2130968674;
  public static final int colorControlActivated = 2130968675;
  public static final int colorControlHighlight = 2130968676;
  public static final int colorControlNormal = 2130968677;
  public static final int dialogTheme = 2130968706;
  public static final int dropDownListViewStyle = 2130968714;
  public static final int editTextStyle = 2130968718;
  public static final int imageButtonStyle = 2130968763;
  public static final int listMenuViewStyle = 2130968816;
  public static final int listPopupWindowStyle = 2130968817;
  public static final int radioButtonStyle = 2130968856;
  public static final int ratingBarStyle = 2130968857;
  public static final int seekBarStyle = 2130968867;
  public static final int spinnerStyle = 2130968878;
  public static final int toolbarStyle = 2130968949;
  /**
   * The two-letter fields break that ascending run: Dq's 2130968599 falls between
   * actionDropDownStyle and actionModeStyle, and Du's 2130968948 sits one below toolbarStyle.
   */
  public static final int Dq = 2130968599;
  public static final int Dr = 2130968611;
  public static final int Ds = 2130968681;
  public static final int Dt = 2130968840;
  public static final int Du = 2130968948;
}
