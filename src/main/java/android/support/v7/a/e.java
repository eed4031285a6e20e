/*
 * Holds ten int constants in ascending order, from 2131165194 to 2131165384; as compile-time
 * constants their values are copied into readers, so a change needs those readers rebuilt.
 */
package android.support.v7.a;

public final class e
{
  public static final int DE = 2131165194;
  public static final int DF = 2131165195;
  public static final int DG = 2131165207;
  public static final int DH = 2131165208;
  public static final int DI = 2131165235;
  public static final int DJ = 2131165236;
  public static final int DK = 2131165380;
  public static final int DL = 2131165381;
  public static final int DM = 2131165383;
  public static final int DN = 2131165384;
}
