/*
 * Holds sets of integer attribute ids as public static final int arrays, along with int constants
 * that give positions inside those arrays. All fields are filled once, by the single static
 * initializer, when the class is first initialized; the class has no methods and no other state. A
 * caller takes an array and an INDEX constant with exactly the same prefix, and the constant's
 * value is the position of the wanted id in that array alone. Several arrays hold the same id at
 * different positions, and two arrays have an exact twin under a COPY suffix.
 */
package app.resources;

/**
 * Styleable attribute sets. Each array lists attribute resource ids and is named
 * after its first and last id; each {@code *_INDEX_n} constant is the position
 * {@code n} of an attribute within the array of the same prefix.
 */
public final class StyleableIds {
    /**
     * Each INDEX constant is declared without an initializer and assigned in the static block, so
     * in Java it is a blank final rather than a constant variable. Its value is not inlined into
     * other classes, it cannot be used as a switch case label, and reading it first runs class
     * initialization, which builds every array below. Each one is assigned exactly the number
     * after INDEX_ in its name; this one is position 26 of ATTRS_01010002_7F0403E2.
     */
    public static final int ATTRS_01010002_7F0403E2_INDEX_26;
    /**
     * Positions 1 to 4 and 6 to 9 of the ten-element ATTRS_0101020D_7F040443 have constants;
     * positions 0 and 5 have none. Reading those two elements needs a literal index, or a new
     * constant declared here and assigned in the static block.
     */
    public static final int ATTRS_0101020D_7F040443_INDEX_1;
    /**
     * ATTRS_7F04004F_7F040286 holds 11 ids, and its constants cover every position from 0 to 10.
     * INDEX_10 therefore reaches its last element, 2130969222, which is 0x7F040286 written in
     * decimal.
     */
    public static final int ATTRS_7F04004F_7F040286_INDEX_0;
    /**
     * ATTRS_0101000E_7F040381 holds 65 ids. Its constants, scattered through this list out of
     * numeric order, cover positions 0 to 54 and 57 to 64; positions 55 and 56 have no constant.
     */
    public static final int ATTRS_0101000E_7F040381_INDEX_28;
    public static final int ATTRS_01010002_7F0403E2_INDEX_29;
    /**
     * ATTRS_7F0401E7_7F04023B holds two ids, 2130969063 and 2130969147, so INDEX_0 and INDEX_1
     * together cover all of it.
     */
    public static final int ATTRS_7F0401E7_7F04023B_INDEX_0;
    public static final int ATTRS_0101020D_7F040443_INDEX_2;
    public static final int ATTRS_7F04004F_7F040286_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_29;
    public static final int ATTRS_01010002_7F0403E2_INDEX_30;
    public static final int ATTRS_7F0401E7_7F04023B_INDEX_1;
    public static final int ATTRS_0101020D_7F040443_INDEX_3;
    public static final int ATTRS_7F04004F_7F040286_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_30;
    public static final int ATTRS_01010002_7F0403E2_INDEX_31;
    public static final int ATTRS_0101020D_7F040443_INDEX_4;
    public static final int ATTRS_7F04004F_7F040286_INDEX_3;
    public static final int ATTRS_0101000E_7F040381_INDEX_31;
    public static final int ATTRS_01010002_7F0403E2_INDEX_32;
    public static final int ATTRS_0101020D_7F040443_INDEX_6;
    public static final int ATTRS_7F04004F_7F040286_INDEX_4;
    public static final int ATTRS_0101000E_7F040381_INDEX_32;
    public static final int ATTRS_01010002_7F0403E2_INDEX_33;
    public static final int ATTRS_0101020D_7F040443_INDEX_7;
    public static final int ATTRS_7F04004F_7F040286_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_33;
    /**
     * ATTRS_7F0401D9 holds a single id, so 0 is its only valid position. Any larger index used on
     * it throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F0401D9_INDEX_0;
    public static final int ATTRS_01010002_7F0403E2_INDEX_34;
    /**
     * ATTRS_01010109_7F0401A1 has three ids, and constants 0 to 2 cover all of them. INDEX_2
     * selects 2130968993, the decimal form of 0x7F0401A1.
     */
    public static final int ATTRS_01010109_7F0401A1_INDEX_0;
    public static final int ATTRS_0101020D_7F040443_INDEX_8;
    public static final int ATTRS_7F04004F_7F040286_INDEX_6;
    public static final int ATTRS_0101000E_7F040381_INDEX_34;
    public static final int ATTRS_01010002_7F0403E2_INDEX_35;
    public static final int ATTRS_01010109_7F0401A1_INDEX_1;
    public static final int ATTRS_0101020D_7F040443_INDEX_9;
    public static final int ATTRS_7F04004F_7F040286_INDEX_7;
    public static final int ATTRS_0101000E_7F040381_INDEX_35;
    /**
     * The 18-element ATTRS_0101011F_7F04034A has constants for positions 0 to 16. Position 17,
     * which holds its last id 2130969418, has none. INDEX_16 selects 2130969415, the same id that
     * sits at position 0 of ATTRS_7F040347_7F04034A.
     */
    public static final int ATTRS_0101011F_7F04034A_INDEX_0;
    public static final int ATTRS_01010002_7F0403E2_INDEX_36;
    public static final int ATTRS_01010109_7F0401A1_INDEX_2;
    public static final int ATTRS_7F04004F_7F040286_INDEX_8;
    /**
     * ATTRS_01010095_7F0403E1 has 16 ids, with constants for 0 to 10, 12 and 14 and none for 11,
     * 13 or 15. INDEX_12 picks 2130968981 and INDEX_14 picks 2130969541. Both ids also appear in
     * ATTRS_01010034_7F0403E1, but at positions 15 and 19, so these constants are valid for this
     * array only.
     */
    public static final int ATTRS_01010095_7F0403E1_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_36;
    public static final int ATTRS_0101011F_7F04034A_INDEX_1;
    public static final int ATTRS_01010002_7F0403E2_INDEX_37;
    /**
     * ATTRS_010101B7_7F0401ED holds ten ids, and constants 0 to 9 cover each position. Its first
     * four ids, 16843191 to 16843194, also appear in ATTRS_010100D4_7F040377 at positions 1 to 4.
     * A constant from this group used on that array would read the element one place too early.
     */
    public static final int ATTRS_010101B7_7F0401ED_INDEX_0;
    public static final int ATTRS_7F04004F_7F040286_INDEX_9;
    public static final int ATTRS_01010095_7F0403E1_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_37;
    public static final int ATTRS_0101011F_7F04034A_INDEX_2;
    public static final int ATTRS_01010002_7F0403E2_INDEX_38;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_1;
    public static final int ATTRS_7F04004F_7F040286_INDEX_10;
    public static final int ATTRS_01010095_7F0403E1_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_38;
    public static final int ATTRS_0101011F_7F04034A_INDEX_3;
    public static final int ATTRS_01010002_7F0403E2_INDEX_39;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_2;
    public static final int ATTRS_01010095_7F0403E1_INDEX_3;
    public static final int ATTRS_0101000E_7F040381_INDEX_39;
    public static final int ATTRS_0101011F_7F04034A_INDEX_4;
    public static final int ATTRS_01010002_7F0403E2_INDEX_40;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_3;
    public static final int ATTRS_01010095_7F0403E1_INDEX_4;
    public static final int ATTRS_0101000E_7F040381_INDEX_40;
    public static final int ATTRS_0101011F_7F04034A_INDEX_5;
    public static final int ATTRS_01010002_7F0403E2_INDEX_41;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_4;
    public static final int ATTRS_01010095_7F0403E1_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_41;
    public static final int ATTRS_0101011F_7F04034A_INDEX_6;
    /**
     * No constant is declared for position 42 of ATTRS_01010002_7F0403E2. INDEX_41 and INDEX_43
     * bracket that slot, which holds 2130969418.
     */
    public static final int ATTRS_01010002_7F0403E2_INDEX_43;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_5;
    public static final int ATTRS_01010095_7F0403E1_INDEX_6;
    public static final int ATTRS_0101000E_7F040381_INDEX_42;
    public static final int ATTRS_0101011F_7F04034A_INDEX_7;
    public static final int ATTRS_01010002_7F0403E2_INDEX_44;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_6;
    public static final int ATTRS_01010095_7F0403E1_INDEX_7;
    public static final int ATTRS_0101000E_7F040381_INDEX_43;
    public static final int ATTRS_0101011F_7F04034A_INDEX_8;
    public static final int ATTRS_01010002_7F0403E2_INDEX_45;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_7;
    public static final int ATTRS_01010095_7F0403E1_INDEX_8;
    public static final int ATTRS_0101000E_7F040381_INDEX_44;
    public static final int ATTRS_0101011F_7F04034A_INDEX_9;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_8;
    public static final int ATTRS_01010095_7F0403E1_INDEX_9;
    public static final int ATTRS_0101000E_7F040381_INDEX_45;
    public static final int ATTRS_0101011F_7F04034A_INDEX_10;
    /**
     * ATTRS_7F0400A1_7F040359 has seven ids, and constants 0 to 6 cover all of them. Its ids
     * 2130969411 and 2130969433 sit at positions 4 and 6 here, but at 1 and 2 in
     * ATTRS_7F0400A0_7F040359, so each group's constants fit only their own array.
     */
    public static final int ATTRS_7F0400A1_7F040359_INDEX_0;
    public static final int ATTRS_010101B7_7F0401ED_INDEX_9;
    public static final int ATTRS_01010095_7F0403E1_INDEX_10;
    public static final int ATTRS_0101000E_7F040381_INDEX_46;
    public static final int ATTRS_0101011F_7F04034A_INDEX_11;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_1;
    /**
     * ATTRS_7F040277 wraps one id, 2130969207, which also appears at position 1 of
     * ATTRS_7F0400C6_7F040344. This INDEX_0 addresses only the single-element array; the larger
     * array needs its own INDEX_1.
     */
    public static final int ATTRS_7F040277_INDEX_0;
    public static final int ATTRS_01010095_7F0403E1_INDEX_12;
    public static final int ATTRS_0101000E_7F040381_INDEX_47;
    public static final int ATTRS_0101011F_7F04034A_INDEX_12;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_2;
    public static final int ATTRS_01010095_7F0403E1_INDEX_14;
    public static final int ATTRS_0101000E_7F040381_INDEX_48;
    public static final int ATTRS_0101011F_7F04034A_INDEX_13;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_3;
    /**
     * ATTRS_7F040081_7F04042A holds two ids, covered by constants 0 and 1. Its twin
     * ATTRS_7F040081_7F04042A_COPY has its own pair of constants with the same values.
     */
    public static final int ATTRS_7F040081_7F04042A_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_49;
    public static final int ATTRS_0101011F_7F04034A_INDEX_14;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_4;
    public static final int ATTRS_7F040081_7F04042A_INDEX_1;
    /**
     * ATTRS_7F0403DF holds the single id 2130969567, the decimal form of 0x7F0403DF, so INDEX_0 is
     * its only usable position.
     */
    public static final int ATTRS_7F0403DF_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_50;
    public static final int ATTRS_0101011F_7F04034A_INDEX_15;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_51;
    public static final int ATTRS_0101011F_7F04034A_INDEX_16;
    public static final int ATTRS_7F0400A1_7F040359_INDEX_6;
    /**
     * The COPY constants carry the same numbers as those for ATTRS_7F040081_7F04042A and index an
     * array with equal contents. Each pair reads its own array object; because the arrays are
     * separate, a write into one is not seen through the other.
     */
    public static final int ATTRS_7F040081_7F04042A_COPY_INDEX_0;
    /**
     * Placement in this list carries no meaning: INDEX_0 of ATTRS_0101000E_7F040381 is declared
     * far from INDEX_28 and its neighbours. Since each constant is assigned a literal in the
     * static block, declarations and assignments can be reordered without changing any value.
     */
    public static final int ATTRS_0101000E_7F040381_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_52;
    public static final int ATTRS_7F040081_7F04042A_COPY_INDEX_1;
    /**
     * ATTRS_7F04005F holds the single id 2130968671, so INDEX_0 is its only valid position.
     */
    public static final int ATTRS_7F04005F_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_53;
    /**
     * ATTRS_01010220 holds only 16843296. The same id sits at position 2 of
     * ATTRS_010100DA_7F040430, which has no constants declared here, so this INDEX_0 is not a way
     * to reach that array's elements.
     */
    public static final int ATTRS_01010220_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_54;
    /**
     * ATTRS_7F0400C5_7F0400C8 holds 2130968773 and 2130968776, the decimal forms of the two ids in
     * its name. Constants 0 and 1 cover both.
     */
    public static final int ATTRS_7F0400C5_7F0400C8_INDEX_0;
    /**
     * Here is why constants never cross arrays. The id 2130969415 is position 0 of
     * ATTRS_7F040347_7F04034A, 16 of ATTRS_0101011F_7F04034A, 17 of ATTRS_010100D4_7F040377, 41 of
     * ATTRS_01010002_7F0403E2 and 55 of ATTRS_0101000E_7F040381. Only the constant with the
     * matching prefix gives the right element.
     */
    public static final int ATTRS_7F040347_7F04034A_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_3;
    public static final int ATTRS_0101000E_7F040381_INDEX_57;
    /**
     * ATTRS_01010002_7F0403E2 holds 46 ids. Its constants start at INDEX_1 and go up to 45, but
     * positions 0, 7, 27, 28 and 42 have none.
     */
    public static final int ATTRS_01010002_7F0403E2_INDEX_1;
    public static final int ATTRS_7F0400C5_7F0400C8_INDEX_1;
    /**
     * ATTRS_010100D4_7F040377 has 21 ids, with constants for 0 to 16, 19 and 20. Positions 17 and
     * 18, which hold 2130969415 and 2130969418, have no constant here.
     */
    public static final int ATTRS_010100D4_7F040377_INDEX_0;
    public static final int ATTRS_7F040347_7F04034A_INDEX_1;
    /**
     * ATTRS_7F040109_7F040113 has ten ids, and constants 0 to 9 cover every one. INDEX_9 reaches
     * 2130968851, the decimal form of 0x7F040113.
     */
    public static final int ATTRS_7F040109_7F040113_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_4;
    public static final int ATTRS_0101000E_7F040381_INDEX_58;
    public static final int ATTRS_01010002_7F0403E2_INDEX_2;
    public static final int ATTRS_010100D4_7F040377_INDEX_1;
    public static final int ATTRS_7F040109_7F040113_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_59;
    public static final int ATTRS_01010002_7F0403E2_INDEX_3;
    /**
     * ATTRS_7F0400C6_7F040344 has three ids, with constants 0 to 2. INDEX_2 picks its last id,
     * 2130969412, which is 0x7F040344 written in decimal.
     */
    public static final int ATTRS_7F0400C6_7F040344_INDEX_0;
    public static final int ATTRS_010100D4_7F040377_INDEX_2;
    /**
     * ATTRS_010104B6_7F04023A and ATTRS_01010034_7F04023A both hold three ids and differ only at
     * position 0, where they hold 16843958 and 16842804. At positions 1 and 2 both hold 16844159
     * and 2130969146, so INDEX_0 is the only constant that reads a different id in the two.
     */
    public static final int ATTRS_010104B6_7F04023A_INDEX_0;
    public static final int ATTRS_7F040109_7F040113_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_6;
    public static final int ATTRS_0101000E_7F040381_INDEX_60;
    public static final int ATTRS_01010002_7F0403E2_INDEX_4;
    public static final int ATTRS_7F0400C6_7F040344_INDEX_1;
    public static final int ATTRS_010100D4_7F040377_INDEX_3;
    public static final int ATTRS_010104B6_7F04023A_INDEX_1;
    public static final int ATTRS_7F040109_7F040113_INDEX_3;
    public static final int ATTRS_0101000E_7F040381_INDEX_7;
    public static final int ATTRS_0101000E_7F040381_INDEX_61;
    public static final int ATTRS_01010002_7F0403E2_INDEX_5;
    public static final int ATTRS_7F0400C6_7F040344_INDEX_2;
    public static final int ATTRS_010100D4_7F040377_INDEX_4;
    public static final int ATTRS_010104B6_7F04023A_INDEX_2;
    public static final int ATTRS_7F040109_7F040113_INDEX_4;
    public static final int ATTRS_0101000E_7F040381_INDEX_8;
    public static final int ATTRS_0101000E_7F040381_INDEX_62;
    public static final int ATTRS_01010002_7F0403E2_INDEX_6;
    public static final int ATTRS_010100D4_7F040377_INDEX_5;
    public static final int ATTRS_7F040109_7F040113_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_9;
    public static final int ATTRS_0101000E_7F040381_INDEX_63;
    public static final int ATTRS_01010002_7F0403E2_INDEX_8;
    public static final int ATTRS_010100D4_7F040377_INDEX_6;
    /**
     * Constants 0 to 2 of ATTRS_01010034_7F04023A cover its three ids. Its position 0 holds
     * 16842804, the same id that opens ATTRS_01010034_7F04015C and ATTRS_01010034_7F0403E1.
     */
    public static final int ATTRS_01010034_7F04023A_INDEX_0;
    public static final int ATTRS_7F040109_7F040113_INDEX_6;
    public static final int ATTRS_0101000E_7F040381_INDEX_10;
    public static final int ATTRS_0101000E_7F040381_INDEX_64;
    public static final int ATTRS_01010002_7F0403E2_INDEX_9;
    public static final int ATTRS_010100D4_7F040377_INDEX_7;
    public static final int ATTRS_01010034_7F04023A_INDEX_1;
    public static final int ATTRS_7F040109_7F040113_INDEX_7;
    public static final int ATTRS_0101000E_7F040381_INDEX_11;
    public static final int ATTRS_01010002_7F0403E2_INDEX_10;
    public static final int ATTRS_010100D4_7F040377_INDEX_8;
    public static final int ATTRS_01010034_7F04023A_INDEX_2;
    public static final int ATTRS_7F040109_7F040113_INDEX_8;
    public static final int ATTRS_0101000E_7F040381_INDEX_12;
    /**
     * ATTRS_01010034_7F04015C holds 16842804, 2130968923 and 2130968924, each reached by one of
     * constants 0 to 2.
     */
    public static final int ATTRS_01010034_7F04015C_INDEX_0;
    /**
     * ATTRS_010100D4_7F040374 has eight ids, and constants 0 to 7 cover all of them. Its position
     * 0 holds 16842964, which also opens ATTRS_010100D4_7F040377, ATTRS_010100D4_7F04034A and
     * ATTRS_010100D4_7F040050. From position 1 onward, its ids differ from those of
     * ATTRS_010100D4_7F040377.
     */
    public static final int ATTRS_010100D4_7F040374_INDEX_0;
    public static final int ATTRS_01010002_7F0403E2_INDEX_11;
    public static final int ATTRS_010100D4_7F040377_INDEX_9;
    public static final int ATTRS_7F040109_7F040113_INDEX_9;
    public static final int ATTRS_0101000E_7F040381_INDEX_13;
    public static final int ATTRS_01010034_7F04015C_INDEX_1;
    public static final int ATTRS_010100D4_7F040374_INDEX_1;
    public static final int ATTRS_01010002_7F0403E2_INDEX_12;
    public static final int ATTRS_010100D4_7F040377_INDEX_10;
    public static final int ATTRS_0101000E_7F040381_INDEX_14;
    public static final int ATTRS_01010034_7F04015C_INDEX_2;
    public static final int ATTRS_010100D4_7F040374_INDEX_2;
    public static final int ATTRS_01010002_7F0403E2_INDEX_13;
    public static final int ATTRS_010100D4_7F040377_INDEX_11;
    /**
     * ATTRS_7F0402D0_7F0403FC has three ids, with constants 0 to 2. INDEX_2 yields 2130969596, the
     * decimal form of 0x7F0403FC.
     */
    public static final int ATTRS_7F0402D0_7F0403FC_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_15;
    public static final int ATTRS_010100D4_7F040374_INDEX_3;
    public static final int ATTRS_01010002_7F0403E2_INDEX_14;
    public static final int ATTRS_010100D4_7F040377_INDEX_12;
    public static final int ATTRS_7F0402D0_7F0403FC_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_16;
    public static final int ATTRS_010100D4_7F040374_INDEX_4;
    public static final int ATTRS_01010002_7F0403E2_INDEX_15;
    public static final int ATTRS_010100D4_7F040377_INDEX_13;
    public static final int ATTRS_7F0402D0_7F0403FC_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_17;
    public static final int ATTRS_010100D4_7F040374_INDEX_5;
    public static final int ATTRS_01010002_7F0403E2_INDEX_16;
    public static final int ATTRS_010100D4_7F040377_INDEX_14;
    /**
     * ATTRS_0101011F_7F04027D holds eight ids, and constants 0 to 7 cover all of them. It shares
     * its first id, 16843039, with ATTRS_0101011F_7F04034A, so INDEX_0 reads the same id in both;
     * from position 1 onward the two arrays differ.
     */
    public static final int ATTRS_0101011F_7F04027D_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_18;
    public static final int ATTRS_010100D4_7F040374_INDEX_6;
    public static final int ATTRS_01010002_7F0403E2_INDEX_17;
    public static final int ATTRS_010100D4_7F040377_INDEX_15;
    public static final int ATTRS_0101011F_7F04027D_INDEX_1;
    public static final int ATTRS_0101000E_7F040381_INDEX_19;
    public static final int ATTRS_010100D4_7F040374_INDEX_7;
    public static final int ATTRS_01010002_7F0403E2_INDEX_18;
    public static final int ATTRS_010100D4_7F040377_INDEX_16;
    public static final int ATTRS_0101011F_7F04027D_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_20;
    public static final int ATTRS_01010002_7F0403E2_INDEX_19;
    public static final int ATTRS_010100D4_7F040377_INDEX_19;
    public static final int ATTRS_0101011F_7F04027D_INDEX_3;
    public static final int ATTRS_0101000E_7F040381_INDEX_21;
    public static final int ATTRS_01010002_7F0403E2_INDEX_20;
    public static final int ATTRS_010100D4_7F040377_INDEX_20;
    public static final int ATTRS_0101011F_7F04027D_INDEX_4;
    public static final int ATTRS_0101000E_7F040381_INDEX_22;
    /**
     * ATTRS_7F040235_7F040236 holds two consecutive ids, 2130969141 and 2130969142, covered by
     * INDEX_0 and INDEX_1.
     */
    public static final int ATTRS_7F040235_7F040236_INDEX_0;
    public static final int ATTRS_01010002_7F0403E2_INDEX_21;
    /**
     * ATTRS_7F040058_7F040059 and the one-element ATTRS_7F040058 both start with 2130968664, so
     * their INDEX_0 constants read the same id. INDEX_1 exists only for the two-element array,
     * whose second id is 2130968665.
     */
    public static final int ATTRS_7F040058_7F040059_INDEX_0;
    public static final int ATTRS_0101011F_7F04027D_INDEX_5;
    public static final int ATTRS_0101000E_7F040381_INDEX_23;
    public static final int ATTRS_7F040235_7F040236_INDEX_1;
    public static final int ATTRS_01010002_7F0403E2_INDEX_22;
    public static final int ATTRS_7F040058_7F040059_INDEX_1;
    public static final int ATTRS_7F0400A0_7F040359_INDEX_0;
    public static final int ATTRS_0101011F_7F04027D_INDEX_6;
    public static final int ATTRS_0101000E_7F040381_INDEX_24;
    public static final int ATTRS_01010002_7F0403E2_INDEX_23;
    public static final int ATTRS_7F0400A0_7F040359_INDEX_1;
    public static final int ATTRS_0101011F_7F04027D_INDEX_7;
    public static final int ATTRS_0101000E_7F040381_INDEX_25;
    public static final int ATTRS_01010002_7F0403E2_INDEX_24;
    public static final int ATTRS_7F0400A0_7F040359_INDEX_2;
    public static final int ATTRS_0101000E_7F040381_INDEX_26;
    public static final int ATTRS_01010002_7F0403E2_INDEX_25;
    /**
     * ATTRS_7F040058 has only position 0. INDEX_1 from the ATTRS_7F040058_7F040059 group would
     * throw ArrayIndexOutOfBoundsException if used on it.
     */
    public static final int ATTRS_7F040058_INDEX_0;
    public static final int ATTRS_0101000E_7F040381_INDEX_27;
    /**
     * When two sets begin and end with the same ids, a trailing number tells them apart, and here
     * it equals the array length. ATTRS_7F040046_7F040407_29 holds 29 ids and
     * ATTRS_7F040046_7F040407_6 holds 6; both start with 2130968646 and end with 2130969607.
     */
    public static final int[] ATTRS_7F040046_7F040407_29;
    /**
     * Each array field is final only in its reference; its elements stay writable. Because each
     * array is created once and shared by all code that reads the field, a store into any element
     * is seen by every later reader.
     */
    public static final int[] ATTRS_010100B3;
    public static final int[] ATTRS_0101013F;
    /**
     * EMPTY_ATTRS is a zero-length array. Loops over it do nothing, and reading any index from it
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] EMPTY_ATTRS;
    public static final int[] ATTRS_7F040046_7F040407_6;
    public static final int[] ATTRS_7F040165_7F0401D0;
    public static final int[] ATTRS_010100F2_7F040357;
    public static final int[] ATTRS_0101011C_0101030D;
    public static final int[] ATTRS_010100D0_01010199;
    public static final int[] ATTRS_01010199_0101044B;
    public static final int[] ATTRS_010100D4_7F040374;
    public static final int[] ATTRS_7F04036E_7F040372;
    public static final int[] ATTRS_7F040235_7F040236;
    public static final int[] ATTRS_01010119_7F0403F9;
    public static final int[] ATTRS_01010142_7F0403F6;
    public static final int[] ATTRS_01010034_01010393;
    public static final int[] ATTRS_01010034_7F0403E1;
    public static final int[] ATTRS_01010057_7F040440;
    public static final int[] ATTRS_7F040047_7F04042C;
    public static final int[] ATTRS_01010139_7F04041D;
    public static final int[] ATTRS_7F04004F_7F0402E4;
    public static final int[] ATTRS_7F0401D9;
    public static final int[] ATTRS_0101011F_7F04034A;
    public static final int[] ATTRS_7F04002E;
    public static final int[] ATTRS_0101013F_7F040104;
    public static final int[] ATTRS_01010002_7F0403E2;
    public static final int[] ATTRS_7F0400A1_7F040359;
    public static final int[] ATTRS_7F0401CB_7F0401CF;
    public static final int[] ATTRS_7F0400C5_7F0400C8;
    public static final int[] ATTRS_7F0400C6_7F040344;
    public static final int[] ATTRS_7F0400D6_7F040408;
    public static final int[] ATTRS_7F0401FD_7F0401FE;
    public static final int[] ATTRS_010101A5_7F04002F;
    public static final int[] ATTRS_01010107_7F040082;
    public static final int[] ATTRS_010100C4_7F04042F;
    public static final int[] ATTRS_010100C4_7F040234;
    public static final int[] ATTRS_7F0400F6_7F0402FB;
    public static final int[] ATTRS_010100C4_7F040423;
    public static final int[] ATTRS_7F0401F0_7F040373;
    public static final int[] ATTRS_010100B3_7F040233;
    public static final int[] ATTRS_7F04003E_7F040125;
    public static final int[] ATTRS_7F04003C_7F0403E8;
    public static final int[] ATTRS_7F0400D5_7F040356;
    public static final int[] ATTRS_7F040058_7F040059;
    public static final int[] ATTRS_01010002_7F04042E;
    public static final int[] ATTRS_7F040058;
    public static final int[] ATTRS_7F0401E7_7F04023B;
    public static final int[] ATTRS_7F040196_7F04019C;
    public static final int[] ATTRS_01010532_7F040428;
    public static final int[] ATTRS_01010109_7F0401A1;
    public static final int[] ATTRS_0101019D_01010513;
    public static final int[] ATTRS_010101A5_01010514;
    public static final int[] ATTRS_7F040031_7F040431;
    public static final int[] ATTRS_7F0402E1_7F0402E7;
    public static final int[] ATTRS_0101031F_7F040423;
    public static final int[] ATTRS_0101031F_7F040436;
    public static final int[] ATTRS_7F04011C_7F040421;
    public static final int[] ATTRS_0101031F_7F040435;
    public static final int[] ATTRS_7F0401A2_7F040427;
    public static final int[] ATTRS_010100C4_7F04028C;
    public static final int[] ATTRS_010100AF_7F040350;
    public static final int[] ATTRS_010100B3_01010181;
    public static final int[] ATTRS_7F0401C8_7F0401CC;
    public static final int[] ATTRS_010102AC_010102AD;
    public static final int[] ATTRS_7F040048_7F04004B;
    public static final int[] ATTRS_7F040260_7F040264;
    public static final int[] ATTRS_01010220;
    public static final int[] ATTRS_010100D4_7F040377;
    public static final int[] ATTRS_7F0400A0_7F040359;
    public static final int[] ATTRS_0101020D_7F040443;
    public static final int[] ATTRS_010101B7_7F0401ED;
    public static final int[] ATTRS_010101E5_7F040377;
    public static final int[] ATTRS_7F040081_7F04042A;
    /**
     * ATTRS_7F040081_7F04042A_COPY is a separate array whose contents equal those of
     * ATTRS_7F040081_7F04042A. The two are different objects, so == between them is false and
     * element changes in one do not reach the other.
     */
    public static final int[] ATTRS_7F040081_7F04042A_COPY;
    public static final int[] ATTRS_7F040347_7F04034A;
    public static final int[] ATTRS_010104B6_7F04023A;
    public static final int[] ATTRS_01010034_7F04023A;
    public static final int[] ATTRS_7F0400C7_7F0401EF;
    public static final int[] ATTRS_7F0402D0_7F0403FC;
    public static final int[] ATTRS_0101000E_010101E0;
    public static final int[] ATTRS_01010002_7F040413;
    public static final int[] ATTRS_010100AE_7F040378;
    public static final int[] ATTRS_7F04028D_7F040292;
    public static final int[] ATTRS_7F040032_7F040421;
    public static final int[] ATTRS_7F0402D9_7F0402DC;
    public static final int[] ATTRS_7F040035_7F040352;
    public static final int[] ATTRS_7F04012A_7F0401F7;
    public static final int[] ATTRS_7F0403C2_7F0403C4;
    public static final int[] ATTRS_7F04004F_7F040286;
    public static final int[] ATTRS_7F0401AA_7F040287;
    public static final int[] ATTRS_010100D4_7F04034A;
    public static final int[] ATTRS_7F0400C4_7F0403C1;
    public static final int[] ATTRS_7F04013A_7F040416;
    public static final int[] ATTRS_01010176_7F0402DE;
    public static final int[] ATTRS_7F04036D;
    public static final int[] ATTRS_010100DC_7F04042F;
    public static final int[] ATTRS_7F040277;
    public static final int[] ATTRS_7F04028A_7F04042B;
    public static final int[] ATTRS_7F0402E0_7F0402E6;
    public static final int[] ATTRS_010100C4_7F040366;
    public static final int[] ATTRS_7F0401D2;
    public static final int[] ATTRS_7F04005F;
    public static final int[] ATTRS_010100DA_7F040430;
    public static final int[] ATTRS_7F040109_7F040113;
    public static final int[] ATTRS_7F0400FE_7F040377;
    public static final int[] ATTRS_0101000E_7F04041C;
    public static final int[] ATTRS_7F04035D_7F04035F;
    public static final int[] ATTRS_0101011F_7F04027D;
    public static final int[] ATTRS_010100B2_7F0402FE;
    public static final int[] ATTRS_010100D0_7F0400F5;
    /**
     * ATTRS_0101011C_0101030D_COPY likewise mirrors ATTRS_0101011C_0101030D element for element,
     * in a separate array object. No INDEX constants are declared for either of them.
     */
    public static final int[] ATTRS_0101011C_0101030D_COPY;
    public static final int[] ATTRS_01010199;
    public static final int[] ATTRS_7F04012C;
    public static final int[] ATTRS_01010124_7F04041F;
    public static final int[] ATTRS_7F04042A;
    public static final int[] ATTRS_01010002_0101014F;
    public static final int[] ATTRS_7F040387_7F0403C0;
    public static final int[] ATTRS_01010095_7F0403E1;
    public static final int[] ATTRS_7F0403DF;
    public static final int[] ATTRS_0101000E_7F040381;
    public static final int[] ATTRS_01010034_7F04015C;
    public static final int[] ATTRS_010100AF_7F040406;
    public static final int[] ATTRS_01010034_7F04004F;
    public static final int[] ATTRS_01010320_01010440;
    public static final int[] ATTRS_010100D0_7F040422;
    public static final int[] ATTRS_7F0400F5_7F040332;
    public static final int[] ATTRS_01010000_7F0403E3;
    public static final int[] ATTRS_010100D4_7F040050;
    public static final int[] ATTRS_010100C4;
    public static final int[] ATTRS_010100D0_010100F3;

    static {
        // The static block runs once, when the class is initialized, and must assign every static
        // final field declared above exactly once. Java's definite-assignment rules reject a field
        // that is left unassigned or assigned twice, so adding a field always needs a matching
        // line in this block.
        ATTRS_01010002_7F0403E2_INDEX_26 = 26;
        ATTRS_0101020D_7F040443_INDEX_1 = 1;
        ATTRS_7F04004F_7F040286_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_28 = 28;
        // As an example of the index rule, ATTRS_01010002_7F0403E2_INDEX_26, set to 26 above,
        // picks 2130968764 from ATTRS_01010002_7F0403E2. Positions 0 to 8 hold the nine smaller
        // ids, and positions 9 to 25 hold the next seventeen, ending with 2130968762.
        ATTRS_01010002_7F0403E2_INDEX_29 = 29;
        ATTRS_7F0401E7_7F04023B_INDEX_0 = 0;
        ATTRS_0101020D_7F040443_INDEX_2 = 2;
        ATTRS_7F04004F_7F040286_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_29 = 29;
        ATTRS_01010002_7F0403E2_INDEX_30 = 30;
        ATTRS_7F0401E7_7F04023B_INDEX_1 = 1;
        ATTRS_0101020D_7F040443_INDEX_3 = 3;
        ATTRS_7F04004F_7F040286_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_30 = 30;
        ATTRS_01010002_7F0403E2_INDEX_31 = 31;
        ATTRS_0101020D_7F040443_INDEX_4 = 4;
        ATTRS_7F04004F_7F040286_INDEX_3 = 3;
        ATTRS_0101000E_7F040381_INDEX_31 = 31;
        ATTRS_01010002_7F0403E2_INDEX_32 = 32;
        ATTRS_0101020D_7F040443_INDEX_6 = 6;
        ATTRS_7F04004F_7F040286_INDEX_4 = 4;
        ATTRS_0101000E_7F040381_INDEX_32 = 32;
        ATTRS_01010002_7F0403E2_INDEX_33 = 33;
        ATTRS_0101020D_7F040443_INDEX_7 = 7;
        ATTRS_7F04004F_7F040286_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_33 = 33;
        ATTRS_7F0401D9_INDEX_0 = 0;
        ATTRS_01010002_7F0403E2_INDEX_34 = 34;
        ATTRS_01010109_7F0401A1_INDEX_0 = 0;
        ATTRS_0101020D_7F040443_INDEX_8 = 8;
        ATTRS_7F04004F_7F040286_INDEX_6 = 6;
        ATTRS_0101000E_7F040381_INDEX_34 = 34;
        ATTRS_01010002_7F0403E2_INDEX_35 = 35;
        ATTRS_01010109_7F0401A1_INDEX_1 = 1;
        ATTRS_0101020D_7F040443_INDEX_9 = 9;
        ATTRS_7F04004F_7F040286_INDEX_7 = 7;
        ATTRS_0101000E_7F040381_INDEX_35 = 35;
        ATTRS_0101011F_7F04034A_INDEX_0 = 0;
        ATTRS_01010002_7F0403E2_INDEX_36 = 36;
        ATTRS_01010109_7F0401A1_INDEX_2 = 2;
        ATTRS_7F04004F_7F040286_INDEX_8 = 8;
        ATTRS_01010095_7F0403E1_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_36 = 36;
        ATTRS_0101011F_7F04034A_INDEX_1 = 1;
        ATTRS_01010002_7F0403E2_INDEX_37 = 37;
        ATTRS_010101B7_7F0401ED_INDEX_0 = 0;
        ATTRS_7F04004F_7F040286_INDEX_9 = 9;
        ATTRS_01010095_7F0403E1_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_37 = 37;
        ATTRS_0101011F_7F04034A_INDEX_2 = 2;
        ATTRS_01010002_7F0403E2_INDEX_38 = 38;
        ATTRS_010101B7_7F0401ED_INDEX_1 = 1;
        ATTRS_7F04004F_7F040286_INDEX_10 = 10;
        ATTRS_01010095_7F0403E1_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_38 = 38;
        ATTRS_0101011F_7F04034A_INDEX_3 = 3;
        ATTRS_01010002_7F0403E2_INDEX_39 = 39;
        ATTRS_010101B7_7F0401ED_INDEX_2 = 2;
        ATTRS_01010095_7F0403E1_INDEX_3 = 3;
        ATTRS_0101000E_7F040381_INDEX_39 = 39;
        ATTRS_0101011F_7F04034A_INDEX_4 = 4;
        ATTRS_01010002_7F0403E2_INDEX_40 = 40;
        ATTRS_010101B7_7F0401ED_INDEX_3 = 3;
        ATTRS_01010095_7F0403E1_INDEX_4 = 4;
        ATTRS_0101000E_7F040381_INDEX_40 = 40;
        ATTRS_0101011F_7F04034A_INDEX_5 = 5;
        ATTRS_01010002_7F0403E2_INDEX_41 = 41;
        ATTRS_010101B7_7F0401ED_INDEX_4 = 4;
        ATTRS_01010095_7F0403E1_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_41 = 41;
        ATTRS_0101011F_7F04034A_INDEX_6 = 6;
        ATTRS_01010002_7F0403E2_INDEX_43 = 43;
        ATTRS_010101B7_7F0401ED_INDEX_5 = 5;
        ATTRS_01010095_7F0403E1_INDEX_6 = 6;
        ATTRS_0101000E_7F040381_INDEX_42 = 42;
        ATTRS_0101011F_7F04034A_INDEX_7 = 7;
        ATTRS_01010002_7F0403E2_INDEX_44 = 44;
        ATTRS_010101B7_7F0401ED_INDEX_6 = 6;
        ATTRS_01010095_7F0403E1_INDEX_7 = 7;
        ATTRS_0101000E_7F040381_INDEX_43 = 43;
        ATTRS_0101011F_7F04034A_INDEX_8 = 8;
        ATTRS_01010002_7F0403E2_INDEX_45 = 45;
        ATTRS_010101B7_7F0401ED_INDEX_7 = 7;
        ATTRS_01010095_7F0403E1_INDEX_8 = 8;
        ATTRS_0101000E_7F040381_INDEX_44 = 44;
        ATTRS_0101011F_7F04034A_INDEX_9 = 9;
        ATTRS_010101B7_7F0401ED_INDEX_8 = 8;
        ATTRS_01010095_7F0403E1_INDEX_9 = 9;
        ATTRS_0101000E_7F040381_INDEX_45 = 45;
        ATTRS_0101011F_7F04034A_INDEX_10 = 10;
        ATTRS_7F0400A1_7F040359_INDEX_0 = 0;
        ATTRS_010101B7_7F0401ED_INDEX_9 = 9;
        ATTRS_01010095_7F0403E1_INDEX_10 = 10;
        ATTRS_0101000E_7F040381_INDEX_46 = 46;
        ATTRS_0101011F_7F04034A_INDEX_11 = 11;
        ATTRS_7F0400A1_7F040359_INDEX_1 = 1;
        ATTRS_7F040277_INDEX_0 = 0;
        ATTRS_01010095_7F0403E1_INDEX_12 = 12;
        ATTRS_0101000E_7F040381_INDEX_47 = 47;
        ATTRS_0101011F_7F04034A_INDEX_12 = 12;
        ATTRS_7F0400A1_7F040359_INDEX_2 = 2;
        ATTRS_01010095_7F0403E1_INDEX_14 = 14;
        ATTRS_0101000E_7F040381_INDEX_48 = 48;
        ATTRS_0101011F_7F04034A_INDEX_13 = 13;
        ATTRS_7F0400A1_7F040359_INDEX_3 = 3;
        ATTRS_7F040081_7F04042A_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_49 = 49;
        ATTRS_0101011F_7F04034A_INDEX_14 = 14;
        ATTRS_7F0400A1_7F040359_INDEX_4 = 4;
        ATTRS_7F040081_7F04042A_INDEX_1 = 1;
        ATTRS_7F0403DF_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_50 = 50;
        ATTRS_0101011F_7F04034A_INDEX_15 = 15;
        ATTRS_7F0400A1_7F040359_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_51 = 51;
        ATTRS_0101011F_7F04034A_INDEX_16 = 16;
        ATTRS_7F0400A1_7F040359_INDEX_6 = 6;
        ATTRS_7F040081_7F04042A_COPY_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_52 = 52;
        ATTRS_7F040081_7F04042A_COPY_INDEX_1 = 1;
        ATTRS_7F04005F_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_53 = 53;
        ATTRS_01010220_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_54 = 54;
        ATTRS_7F0400C5_7F0400C8_INDEX_0 = 0;
        ATTRS_7F040347_7F04034A_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_3 = 3;
        ATTRS_0101000E_7F040381_INDEX_57 = 57;
        ATTRS_01010002_7F0403E2_INDEX_1 = 1;
        ATTRS_7F0400C5_7F0400C8_INDEX_1 = 1;
        ATTRS_010100D4_7F040377_INDEX_0 = 0;
        ATTRS_7F040347_7F04034A_INDEX_1 = 1;
        ATTRS_7F040109_7F040113_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_4 = 4;
        ATTRS_0101000E_7F040381_INDEX_58 = 58;
        ATTRS_01010002_7F0403E2_INDEX_2 = 2;
        ATTRS_010100D4_7F040377_INDEX_1 = 1;
        ATTRS_7F040109_7F040113_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_59 = 59;
        ATTRS_01010002_7F0403E2_INDEX_3 = 3;
        ATTRS_7F0400C6_7F040344_INDEX_0 = 0;
        ATTRS_010100D4_7F040377_INDEX_2 = 2;
        ATTRS_010104B6_7F04023A_INDEX_0 = 0;
        ATTRS_7F040109_7F040113_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_6 = 6;
        ATTRS_0101000E_7F040381_INDEX_60 = 60;
        ATTRS_01010002_7F0403E2_INDEX_4 = 4;
        ATTRS_7F0400C6_7F040344_INDEX_1 = 1;
        ATTRS_010100D4_7F040377_INDEX_3 = 3;
        ATTRS_010104B6_7F04023A_INDEX_1 = 1;
        ATTRS_7F040109_7F040113_INDEX_3 = 3;
        ATTRS_0101000E_7F040381_INDEX_7 = 7;
        ATTRS_0101000E_7F040381_INDEX_61 = 61;
        ATTRS_01010002_7F0403E2_INDEX_5 = 5;
        ATTRS_7F0400C6_7F040344_INDEX_2 = 2;
        ATTRS_010100D4_7F040377_INDEX_4 = 4;
        ATTRS_010104B6_7F04023A_INDEX_2 = 2;
        ATTRS_7F040109_7F040113_INDEX_4 = 4;
        ATTRS_0101000E_7F040381_INDEX_8 = 8;
        ATTRS_0101000E_7F040381_INDEX_62 = 62;
        ATTRS_01010002_7F0403E2_INDEX_6 = 6;
        ATTRS_010100D4_7F040377_INDEX_5 = 5;
        ATTRS_7F040109_7F040113_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_9 = 9;
        ATTRS_0101000E_7F040381_INDEX_63 = 63;
        ATTRS_01010002_7F0403E2_INDEX_8 = 8;
        ATTRS_010100D4_7F040377_INDEX_6 = 6;
        ATTRS_01010034_7F04023A_INDEX_0 = 0;
        ATTRS_7F040109_7F040113_INDEX_6 = 6;
        ATTRS_0101000E_7F040381_INDEX_10 = 10;
        ATTRS_0101000E_7F040381_INDEX_64 = 64;
        ATTRS_01010002_7F0403E2_INDEX_9 = 9;
        ATTRS_010100D4_7F040377_INDEX_7 = 7;
        ATTRS_01010034_7F04023A_INDEX_1 = 1;
        ATTRS_7F040109_7F040113_INDEX_7 = 7;
        ATTRS_0101000E_7F040381_INDEX_11 = 11;
        ATTRS_01010002_7F0403E2_INDEX_10 = 10;
        ATTRS_010100D4_7F040377_INDEX_8 = 8;
        ATTRS_01010034_7F04023A_INDEX_2 = 2;
        ATTRS_7F040109_7F040113_INDEX_8 = 8;
        ATTRS_0101000E_7F040381_INDEX_12 = 12;
        ATTRS_01010034_7F04015C_INDEX_0 = 0;
        ATTRS_010100D4_7F040374_INDEX_0 = 0;
        ATTRS_01010002_7F0403E2_INDEX_11 = 11;
        ATTRS_010100D4_7F040377_INDEX_9 = 9;
        ATTRS_7F040109_7F040113_INDEX_9 = 9;
        ATTRS_0101000E_7F040381_INDEX_13 = 13;
        ATTRS_01010034_7F04015C_INDEX_1 = 1;
        ATTRS_010100D4_7F040374_INDEX_1 = 1;
        ATTRS_01010002_7F0403E2_INDEX_12 = 12;
        ATTRS_010100D4_7F040377_INDEX_10 = 10;
        ATTRS_0101000E_7F040381_INDEX_14 = 14;
        ATTRS_01010034_7F04015C_INDEX_2 = 2;
        ATTRS_010100D4_7F040374_INDEX_2 = 2;
        ATTRS_01010002_7F0403E2_INDEX_13 = 13;
        ATTRS_010100D4_7F040377_INDEX_11 = 11;
        ATTRS_7F0402D0_7F0403FC_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_15 = 15;
        ATTRS_010100D4_7F040374_INDEX_3 = 3;
        ATTRS_01010002_7F0403E2_INDEX_14 = 14;
        ATTRS_010100D4_7F040377_INDEX_12 = 12;
        ATTRS_7F0402D0_7F0403FC_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_16 = 16;
        ATTRS_010100D4_7F040374_INDEX_4 = 4;
        ATTRS_01010002_7F0403E2_INDEX_15 = 15;
        ATTRS_010100D4_7F040377_INDEX_13 = 13;
        ATTRS_7F0402D0_7F0403FC_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_17 = 17;
        ATTRS_010100D4_7F040374_INDEX_5 = 5;
        ATTRS_01010002_7F0403E2_INDEX_16 = 16;
        ATTRS_010100D4_7F040377_INDEX_14 = 14;
        ATTRS_0101011F_7F04027D_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_18 = 18;
        ATTRS_010100D4_7F040374_INDEX_6 = 6;
        ATTRS_01010002_7F0403E2_INDEX_17 = 17;
        ATTRS_010100D4_7F040377_INDEX_15 = 15;
        ATTRS_0101011F_7F04027D_INDEX_1 = 1;
        ATTRS_0101000E_7F040381_INDEX_19 = 19;
        ATTRS_010100D4_7F040374_INDEX_7 = 7;
        ATTRS_01010002_7F0403E2_INDEX_18 = 18;
        ATTRS_010100D4_7F040377_INDEX_16 = 16;
        ATTRS_0101011F_7F04027D_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_20 = 20;
        ATTRS_01010002_7F0403E2_INDEX_19 = 19;
        ATTRS_010100D4_7F040377_INDEX_19 = 19;
        ATTRS_0101011F_7F04027D_INDEX_3 = 3;
        ATTRS_0101000E_7F040381_INDEX_21 = 21;
        ATTRS_01010002_7F0403E2_INDEX_20 = 20;
        ATTRS_010100D4_7F040377_INDEX_20 = 20;
        ATTRS_0101011F_7F04027D_INDEX_4 = 4;
        ATTRS_0101000E_7F040381_INDEX_22 = 22;
        ATTRS_7F040235_7F040236_INDEX_0 = 0;
        ATTRS_01010002_7F0403E2_INDEX_21 = 21;
        ATTRS_7F040058_7F040059_INDEX_0 = 0;
        ATTRS_0101011F_7F04027D_INDEX_5 = 5;
        ATTRS_0101000E_7F040381_INDEX_23 = 23;
        ATTRS_7F040235_7F040236_INDEX_1 = 1;
        ATTRS_01010002_7F0403E2_INDEX_22 = 22;
        ATTRS_7F040058_7F040059_INDEX_1 = 1;
        ATTRS_7F0400A0_7F040359_INDEX_0 = 0;
        ATTRS_0101011F_7F04027D_INDEX_6 = 6;
        ATTRS_0101000E_7F040381_INDEX_24 = 24;
        ATTRS_01010002_7F0403E2_INDEX_23 = 23;
        ATTRS_7F0400A0_7F040359_INDEX_1 = 1;
        ATTRS_0101011F_7F04027D_INDEX_7 = 7;
        ATTRS_0101000E_7F040381_INDEX_25 = 25;
        ATTRS_01010002_7F0403E2_INDEX_24 = 24;
        ATTRS_7F0400A0_7F040359_INDEX_2 = 2;
        ATTRS_0101000E_7F040381_INDEX_26 = 26;
        ATTRS_01010002_7F0403E2_INDEX_25 = 25;
        ATTRS_7F040058_INDEX_0 = 0;
        ATTRS_0101000E_7F040381_INDEX_27 = 27;
        // Array names give the first and last ids in hexadecimal, while elements are written in
        // decimal. 0x7F040046 is 2130968576 plus 0x46 (70), giving the first element, 2130968646.
        // 0x7F040407 is 2130968576 plus 1031, giving the last element, 2130969607.
        ATTRS_7F040046_7F040407_29 = new int[]{2130968646, 2130968653, 2130968654, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828,
                2130968829, 2130968867, 2130968884, 2130968885, 2130968910, 2130969003, 2130969010, 2130969016,
                2130969017, 2130969020, 2130969033, 2130969054, 2130969164, 2130969297, 2130969342, 2130969351,
                2130969352, 2130969466, 2130969470, 2130969594, 2130969607};
        // A one-element name gives the array's only id. 0x010100B3 is 16842752 plus 179, that is
        // 16842931. ATTRS_0101013F works the same way: 16842752 plus 319 gives 16843071.
        ATTRS_010100B3 = new int[]{16842931};
        ATTRS_0101013F = new int[]{16843071};
        // new int[0] makes a real zero-length array, not null, so callers can take its length or
        // iterate over it without a null check.
        EMPTY_ATTRS = new int[0];
        // Five of these six ids also appear in the _29 array, but at positions 0, 1, 13, 26 and 28
        // there, against 0, 1, 3, 4 and 5 here. Only 2130968786 is unique to this array.
        ATTRS_7F040046_7F040407_6 = new int[]{2130968646, 2130968653, 2130968786, 2130969003, 2130969470, 2130969607};
        ATTRS_7F040165_7F0401D0 = new int[]{2130968933, 2130969040};
        ATTRS_010100F2_7F040357 = new int[]{16842994, 2130968700, 2130968701, 2130969153, 2130969154, 2130969293, 2130969428, 2130969431};
        // 0x0101011C is 16842752 plus 284, that is 16843036, the first element. 0x0101030D gives
        // 16843533, the last, so the name brackets the six ids listed.
        ATTRS_0101011C_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_01010199 = new int[]{16842960, 16843161};
        ATTRS_01010199_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_7F040374 = new int[]{16842964, 16843919, 16844096, 2130968910, 2130968934, 2130969143, 2130969144, 2130969460};
        ATTRS_7F04036E_7F040372 = new int[]{2130969454, 2130969455, 2130969457, 2130969458};
        ATTRS_7F040235_7F040236 = new int[]{2130969141, 2130969142};
        ATTRS_01010119_7F0403F9 = new int[]{16843033, 2130969445, 2130969592, 2130969593};
        ATTRS_01010142_7F0403F6 = new int[]{16843074, 2130969588, 2130969589, 2130969590};
        ATTRS_01010034_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // The 21 ids ascend from 16842804 to 2130969569. The last four, 2130968990, 2130969076,
        // 2130969146 and 2130969541, sit before 2130969569 here, so positions are not shared with
        // the shorter ATTRS_01010095_7F0403E1, which ends with the same id.
        ATTRS_01010034_7F0403E1 = new int[]{16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968894, 2130968895,
                2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968958, 2130968981,
                2130968990, 2130969076, 2130969146, 2130969541, 2130969569};
        // The ids ascend through the whole array, so the first and last elements, named by
        // 01010057 and 7F040440, are also its smallest and largest. 0x01010057 is 16842839 and
        // 0x7F040440 is 2130969664.
        ATTRS_01010057_7F040440 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968613, 2130968618, 2130968619, 2130968620, 2130968621, 2130968639,
                2130968676, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968703, 2130968704,
                2130968735, 2130968744, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
                2130968800, 2130968807, 2130968808, 2130968815, 2130968839, 2130968880, 2130968881, 2130968882,
                2130968886, 2130968888, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969016,
                2130969031, 2130969149, 2130969150, 2130969151, 2130969152, 2130969155, 2130969156, 2130969157,
                2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969320, 2130969321,
                2130969322, 2130969341, 2130969343, 2130969355, 2130969357, 2130969358, 2130969359, 2130969407,
                2130969408, 2130969409, 2130969410, 2130969442, 2130969443, 2130969477, 2130969552, 2130969554,
                2130969555, 2130969556, 2130969558, 2130969559, 2130969560, 2130969561, 2130969564, 2130969565,
                2130969610, 2130969613, 2130969616, 2130969617, 2130969645, 2130969655, 2130969656, 2130969657,
                2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664};
        ATTRS_7F040047_7F04042C = new int[]{2130968647, 2130968657, 2130968659, 2130969018, 2130969215, 2130969302, 2130969644};
        ATTRS_01010139_7F04041D = new int[]{16843065, 2130969008, 2130969034, 2130969225, 2130969420, 2130969423, 2130969624, 2130969627,
                2130969629};
        ATTRS_7F04004F_7F0402E4 = new int[]{2130968655, 2130968910, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969011,
                2130969313, 2130969315, 2130969316};
        ATTRS_7F0401D9 = new int[]{2130969049};
        ATTRS_0101011F_7F04034A = new int[]{16843039, 16843840, 2130968655, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670,
                2130968672, 2130968673, 2130968674, 2130968997, 2130969313, 2130969315, 2130969316, 2130969319,
                2130969415, 2130969418};
        ATTRS_7F04002E = new int[]{2130968622};
        ATTRS_0101013F_7F040104 = new int[]{16843071, 16843072, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731,
                2130968830, 2130968831, 2130968833, 2130968834, 2130968836};
        // ATTRS_01010002_7F0403E2 is filled with 46 ids, so its valid positions are 0 to 45. The
        // nine smaller ids come first, followed by those from 2130968738 up, all ascending.
        // INDEX_45 lands on 2130969570, which is 0x7F0403E2.
        ATTRS_01010002_7F0403E2 = new int[]{16842754, 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843173, 16843237,
                2130968738, 2130968739, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968749,
                2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761,
                2130968762, 2130968764, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
                2130968783, 2130968784, 2130968785, 2130968925, 2130969009, 2130969021, 2130969025, 2130969396,
                2130969415, 2130969418, 2130969425, 2130969566, 2130969570};
        ATTRS_7F0400A1_7F040359 = new int[]{2130968737, 2130968756, 2130968757, 2130968758, 2130969411, 2130969432, 2130969433};
        ATTRS_7F0401CB_7F0401CF = new int[]{2130969035, 2130969037, 2130969039};
        ATTRS_7F0400C5_7F0400C8 = new int[]{2130968773, 2130968776};
        ATTRS_7F0400C6_7F040344 = new int[]{2130968774, 2130969207, 2130969412};
        ATTRS_7F0400D6_7F040408 = new int[]{2130968790, 2130968791, 2130968837, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
                2130968941, 2130968942, 2130968945, 2130968992, 2130969218, 2130969402, 2130969404, 2130969461,
                2130969594, 2130969597, 2130969598, 2130969608};
        ATTRS_7F0401FD_7F0401FE = new int[]{2130969085, 2130969086};
        ATTRS_010101A5_7F04002F = new int[]{16843173, 16843551, 2130968623};
        ATTRS_01010107_7F040082 = new int[]{16843015, 2130968698, 2130968705, 2130968706};
        // Much of this list recurs in ATTRS_010100C4_7F040423, but that array also holds 16843189,
        // 16843190 and 2130968879 and lacks the final 2130969647. The same id therefore sits at
        // different positions in the two: 16843551 is position 13 here and 15 there.
        ATTRS_010100C4_7F04042F = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968661,
                2130968662, 2130968663, 2130968734, 2130968820, 2130968893, 2130968960, 2130968961, 2130968962,
                2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969087,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
                2130969137, 2130969250, 2130969251, 2130969328, 2130969335, 2130969633, 2130969635, 2130969647};
        // The list ends with 2130969140, the decimal form of 0x7F040234. Its first id, 16842948,
        // also opens the other four ATTRS_010100C4 arrays and is the only element of
        // ATTRS_010100C4.
        ATTRS_010100C4_7F040234 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843840, 2130968661, 2130968662, 2130968663, 2130968734,
                2130968817, 2130968820, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
                2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130969078, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
                2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969140};
        ATTRS_7F0400F6_7F0402FB = new int[]{2130968822, 2130969339};
        ATTRS_010100C4_7F040423 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968626, 2130968661, 2130968662, 2130968663, 2130968734, 2130968820, 2130968879, 2130968893,
                2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
                2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976,
                2130968977, 2130968978, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
                2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
                2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
                2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
                2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133,
                2130969134, 2130969135, 2130969136, 2130969137, 2130969250, 2130969251, 2130969328, 2130969335,
                2130969633, 2130969635};
        ATTRS_7F0401F0_7F040373 = new int[]{2130969072, 2130969459};
        ATTRS_010100B3_7F040233 = new int[]{16842931, 2130969082, 2130969083, 2130969084, 2130969129, 2130969138, 2130969139};
        ATTRS_7F04003E_7F040125 = new int[]{2130968638, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968868,
                2130968869};
        ATTRS_7F04003C_7F0403E8 = new int[]{2130968636, 2130968637, 2130968660, 2130968793, 2130968898, 2130968996, 2130969441, 2130969576};
        ATTRS_7F0400D5_7F040356 = new int[]{2130968789, 2130968910, 2130968943, 2130969009, 2130969425, 2130969430};
        ATTRS_7F040058_7F040059 = new int[]{2130968664, 2130968665};
        ATTRS_01010002_7F04042E = new int[]{16842754, 16842766, 16843173, 2130968612, 2130968655, 2130968656, 2130968675, 2130968883,
                2130968910, 2130968925, 2130968951, 2130968952, 2130969009, 2130969019, 2130969217, 2130969349,
                2130969350, 2130969396, 2130969415, 2130969418, 2130969425, 2130969434, 2130969641, 2130969646};
        ATTRS_7F040058 = new int[]{2130968664};
        ATTRS_7F0401E7_7F04023B = new int[]{2130969063, 2130969147};
        ATTRS_7F040196_7F04019C = new int[]{2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
        ATTRS_01010532_7F040428 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968979, 2130968989, 2130968990, 2130968991,
                2130969640};
        ATTRS_01010109_7F0401A1 = new int[]{16843017, 16843264, 2130968993};
        ATTRS_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_01010514 = new int[]{16843173, 16844052};
        ATTRS_7F040031_7F040431 = new int[]{2130968625, 2130968692, 2130968838, 2130968858, 2130969311, 2130969397, 2130969398, 2130969399,
                2130969649};
        ATTRS_7F0402E1_7F0402E7 = new int[]{2130969313, 2130969315, 2130969316, 2130969319};
        ATTRS_0101031F_7F040423 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968860, 2130968994, 2130969250, 2130969252, 2130969633, 2130969635};
        // ATTRS_0101031F_7F040436 and ATTRS_0101031F_7F040435 share their first 16 ids and differ
        // only at the tail. ATTRS_0101031F_7F040435 runs from 2130969650 to 2130969653 and
        // ATTRS_0101031F_7F040436 from 2130969651 to 2130969654, so at each of positions 16 to 19
        // the two ids are one apart.
        ATTRS_0101031F_7F040436 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968860, 2130968994, 2130969250, 2130969252, 2130969633, 2130969635, 2130969651,
                2130969652, 2130969653, 2130969654};
        ATTRS_7F04011C_7F040421 = new int[]{2130968860, 2130968893, 2130968994, 2130969070, 2130969252, 2130969328, 2130969330, 2130969331,
                2130969332, 2130969333, 2130969435, 2130969633};
        ATTRS_0101031F_7F040435 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968860, 2130968994, 2130969250, 2130969252, 2130969633, 2130969635, 2130969650,
                2130969651, 2130969652, 2130969653};
        ATTRS_7F0401A2_7F040427 = new int[]{2130968994, 2130969252, 2130969253, 2130969254, 2130969304, 2130969306, 2130969307, 2130969637,
                2130969638, 2130969639};
        ATTRS_010100C4_7F04028C = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968661, 2130968662, 2130968663, 2130968734, 2130968820, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131,
                2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969216, 2130969220,
                2130969224, 2130969228};
        ATTRS_010100AF_7F040350 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968885, 2130968887, 2130969221, 2130969424};
        ATTRS_010100B3_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F0401C8_7F0401CC = new int[]{2130969032, 2130969036};
        ATTRS_010102AC_010102AD = new int[]{16843436, 16843437};
        ATTRS_7F040048_7F04004B = new int[]{2130968648, 2130968649, 2130968650, 2130968651};
        ATTRS_7F040260_7F040264 = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
        ATTRS_01010220 = new int[]{16843296};
        ATTRS_010100D4_7F040377 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968846,
                2130968910, 2130969020, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027, 2130969396,
                2130969415, 2130969418, 2130969462, 2130969463};
        ATTRS_7F0400A0_7F040359 = new int[]{2130968736, 2130969411, 2130969433};
        ATTRS_0101020D_7F040443 = new int[]{16843277, 2130968870, 2130968871, 2130968872, 2130968873, 2130969301, 2130969356, 2130969665,
                2130969666, 2130969667};
        ATTRS_010101B7_7F0401ED = new int[]{16843191, 16843192, 16843193, 16843194, 2130969047, 2130969056, 2130969057, 2130969064,
                2130969065, 2130969069};
        ATTRS_010101E5_7F040377 = new int[]{16843237, 2130968728, 2130968738, 2130968740, 2130968741, 2130968742, 2130969396, 2130969415,
                2130969418, 2130969456, 2130969462, 2130969463};
        ATTRS_7F040081_7F04042A = new int[]{2130968705, 2130969642};
        // This is built by its own new int[] expression, so it is a fresh array holding the same
        // two ids as the line above, not a second reference to that array.
        ATTRS_7F040081_7F04042A_COPY = new int[]{2130968705, 2130969642};
        ATTRS_7F040347_7F04034A = new int[]{2130969415, 2130969418};
        ATTRS_010104B6_7F04023A = new int[]{16843958, 16844159, 2130969146};
        ATTRS_01010034_7F04023A = new int[]{16842804, 16844159, 2130969146};
        ATTRS_7F0400C7_7F0401EF = new int[]{2130968775, 2130969071};
        ATTRS_7F0402D0_7F0403FC = new int[]{2130969296, 2130969467, 2130969596};
        ATTRS_0101000E_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_7F040413 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968624, 2130968823,
                2130969026, 2130969027, 2130969303, 2130969421, 2130969619};
        ATTRS_010100AE_7F040378 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969347, 2130969464};
        ATTRS_7F04028D_7F040292 = new int[]{2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234};
        ATTRS_7F040032_7F040421 = new int[]{2130968626, 2130968893, 2130969249, 2130969251, 2130969328, 2130969633};
        ATTRS_7F0402D9_7F0402DC = new int[]{2130969305, 2130969308};
        ATTRS_7F040035_7F040352 = new int[]{2130968629, 2130968859, 2130969078, 2130969235, 2130969250, 2130969426};
        ATTRS_7F04012A_7F0401F7 = new int[]{2130968874, 2130969079};
        ATTRS_7F0403C2_7F0403C4 = new int[]{2130969538, 2130969539, 2130969540};
        // This array and ATTRS_7F04004F_7F0402E4 both begin with 2130968655 and 2130968910, so
        // positions 0 and 1 read the same ids in either. From position 2 onward they diverge, and
        // this array ends with 2130969222 while the other ends with 2130969316.
        ATTRS_7F04004F_7F040286 = new int[]{2130968655, 2130968910, 2130969046, 2130969051, 2130969052, 2130969055, 2130969067, 2130969068,
                2130969069, 2130969075, 2130969222};
        ATTRS_7F0401AA_7F040287 = new int[]{2130969002, 2130969223};
        ATTRS_010100D4_7F04034A = new int[]{16842964, 16842973, 16843039, 2130968910, 2130969002, 2130969046, 2130969048, 2130969050,
                2130969051, 2130969052, 2130969053, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
                2130969061, 2130969062, 2130969066, 2130969069, 2130969222, 2130969415, 2130969418};
        ATTRS_7F0400C4_7F0403C1 = new int[]{2130968772, 2130969537};
        ATTRS_7F04013A_7F040416 = new int[]{2130968890, 2130968891, 2130968892, 2130969145, 2130969212, 2130969219, 2130969255, 2130969300,
                2130969309, 2130969620, 2130969621, 2130969622};
        ATTRS_01010176_7F0402DE = new int[]{16843126, 16843465, 2130969310};
        ATTRS_7F04036D = new int[]{2130969453};
        ATTRS_010100DC_7F04042F = new int[]{16842972, 16843551, 2130969118, 2130969250, 2130969647};
        ATTRS_7F040277 = new int[]{2130969207};
        ATTRS_7F04028A_7F04042B = new int[]{2130969226, 2130969643};
        ATTRS_7F0402E0_7F0402E6 = new int[]{2130969312, 2130969318};
        ATTRS_010100C4_7F040366 = new int[]{16842948, 16842987, 16842993, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
                2130969080, 2130969395, 2130969440, 2130969446};
        ATTRS_7F0401D2 = new int[]{2130969042};
        ATTRS_7F04005F = new int[]{2130968671};
        ATTRS_010100DA_7F040430 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968779, 2130968816, 2130968875, 2130968999,
                2130969028, 2130969077, 2130969353, 2130969354, 2130969405, 2130969406, 2130969465, 2130969474,
                2130969648};
        ATTRS_7F040109_7F040113 = new int[]{2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968847, 2130968848, 2130968849,
                2130968850, 2130968851};
        ATTRS_7F0400FE_7F040377 = new int[]{2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130969415,
                2130969418, 2130969462, 2130969463};
        ATTRS_0101000E_7F04041C = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969000, 2130969001, 2130969073, 2130969074,
                2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969585, 2130969586, 2130969587,
                2130969591, 2130969624, 2130969625, 2130969626, 2130969628};
        ATTRS_7F04035D_7F04035F = new int[]{2130969437, 2130969438, 2130969439};
        ATTRS_0101011F_7F04027D = new int[]{16843039, 2130968610, 2130968627, 2130968652, 2130968655, 2130968656, 2130968910, 2130969213};
        ATTRS_010100B2_7F0402FE = new int[]{16842930, 16843126, 16843131, 16843362, 2130969342};
        ATTRS_010100D0_7F0400F5 = new int[]{16842960, 2130968821};
        ATTRS_0101011C_0101030D_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199 = new int[]{16843161};
        ATTRS_7F04012C = new int[]{2130968876};
        ATTRS_01010124_7F04041F = new int[]{16843044, 16843045, 16843074, 2130969427, 2130969444, 2130969475, 2130969476, 2130969478,
                2130969582, 2130969583, 2130969584, 2130969623, 2130969630, 2130969631};
        ATTRS_7F04042A = new int[]{2130969642};
        ATTRS_01010002_0101014F = new int[]{16842754, 16842994, 16843087};
        // The 26 ids run from 2130969479 to 2130969536 but are not consecutive, as the gap from
        // 2130969480 to 2130969483 shows. The position of an id therefore cannot be computed by
        // subtracting the first id.
        ATTRS_7F040387_7F0403C0 = new int[]{2130969479, 2130969484, 2130969485, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
                2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
                2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969507, 2130969508, 2130969533,
                2130969534, 2130969536};
        ATTRS_01010095_7F0403E1 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130968981, 2130968990, 2130969541, 2130969569};
        ATTRS_7F0403DF = new int[]{2130969567};
        // The array is filled with 65 ids: nine on the first line, then eight on each later line.
        // Positions 55 and 56 hold 2130969415 and 2130969418, and INDEX_64 reaches the last id,
        // 2130969473, which is 0x7F040381.
        ATTRS_0101000E_7F040381 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968681, 2130968682, 2130968683, 2130968684,
                2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968852,
                2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968917, 2130968918, 2130968919,
                2130968920, 2130968921, 2130968922, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930,
                2130968931, 2130968932, 2130968935, 2130969004, 2130969005, 2130969006, 2130969007, 2130969012,
                2130969013, 2130969014, 2130969015, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
                2130969336, 2130969337, 2130969338, 2130969344, 2130969345, 2130969346, 2130969415, 2130969418,
                2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969471, 2130969472, 2130969473};
        ATTRS_01010034_7F04015C = new int[]{16842804, 2130968923, 2130968924};
        ATTRS_010100AF_7F040406 = new int[]{16842927, 16843072, 2130968699, 2130968787, 2130968788, 2130968824, 2130968825, 2130968826,
                2130968827, 2130968828, 2130968829, 2130969164, 2130969165, 2130969214, 2130969222, 2130969294,
                2130969295, 2130969342, 2130969466, 2130969468, 2130969469, 2130969594, 2130969599, 2130969600,
                2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606};
        ATTRS_01010034_7F04004F = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655};
        ATTRS_01010320_01010440 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840};
        ATTRS_010100D0_7F040422 = new int[]{16842960, 2130968645, 2130968818, 2130968819, 2130968906, 2130969079, 2130969247, 2130969328,
                2130969447, 2130969632, 2130969634};
        ATTRS_7F0400F5_7F040332 = new int[]{2130968821, 2130969391, 2130969392, 2130969393, 2130969394};
        ATTRS_01010000_7F0403E3 = new int[]{16842752, 16842970, 2130969314, 2130969317, 2130969571};
        ATTRS_010100D4_7F040050 = new int[]{16842964, 2130968655, 2130968656};
        ATTRS_010100C4 = new int[]{16842948};
        // The last assignment fills ATTRS_010100D0_010100F3 with three ids. 0x010100D0 is 16842752
        // plus 208, that is 16842960, and 0x010100F3 gives 16842995; these are its first and last
        // elements.
        ATTRS_010100D0_010100F3 = new int[]{16842960, 16842994, 16842995};
    }
}
