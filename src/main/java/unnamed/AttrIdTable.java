/*
 * Holds 148 constant int arrays of hexadecimal ID values, named resIdGroup001 through
 * resIdGroup148, and nothing else. With no methods, callers read each array by field name and each
 * value by index. The arrays are built once, in declaration order, when the class is initialized.
 * Every non-empty array lists its values in strictly ascending order, so in a mixed array the
 * 0x0101-prefixed values come before the 0x7f03-prefixed ones. Many arrays are empty, and some
 * hold exactly the same values as others.
 */
package unnamed;

/**
 * Attribute resource ID arrays.
 */
public final class AttrIdTable {
    /**
     * Empty array: its length is 0, so a loop over it does nothing, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. Each empty group is a separate array object, so comparing
     * two empty groups with == gives false even though their contents match.
     */
    public static final int[] resIdGroup001 = {};
    /**
     * The single value here, at index 0, also sits at index 0 of resIdGroup043 and resIdGroup073.
     * An index only has meaning within its own array, so code that maps a value to a position must
     * use the array it actually reads.
     */
    public static final int[] resIdGroup002 = {
            0x010100b3
    };
    /**
     * 0x0101013f also appears at index 16 of resIdGroup037 and at index 3 of resIdGroup139, so the
     * same value has a different position in each array.
     */
    public static final int[] resIdGroup003 = {
            0x0101013f
    };
    public static final int[] resIdGroup004 = {};
    /**
     * Ascending order fixes each position. For example, 0x7f0301ba is at index 3, after
     * 0x7f030041, 0x7f030048 and 0x7f0300c5. Inserting a value between existing entries shifts
     * every later index by one. Keeping the order intact keeps Arrays.binarySearch usable on the
     * array.
     */
    public static final int[] resIdGroup005 = {
            0x7f030041, 0x7f030048, 0x7f0300c5, 0x7f0301ba,
            0x7f03035c, 0x7f0303d0
    };
    /**
     * final fixes only the field's reference. The elements of this array, and of every other array
     * here, can still be assigned, and such a write is seen by all code reading the same field.
     */
    public static final int[] resIdGroup006 = {
            0x7f030176, 0x7f0301e2
    };
    public static final int[] resIdGroup007 = {};
    /**
     * Holds the same six values in the same order as resIdGroup126, but as a separate array
     * object: a write to one does not reach the other, and == between them is false.
     */
    public static final int[] resIdGroup008 = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
    };
    public static final int[] resIdGroup009 = {
            0x010100d0, 0x01010199
    };
    /**
     * 0x01010199 is at index 0 here, at index 1 in resIdGroup009, and is the only value in
     * resIdGroup127.
     */
    public static final int[] resIdGroup010 = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    public static final int[] resIdGroup011 = {};
    public static final int[] resIdGroup012 = {
            0x7f03034c, 0x7f03034d, 0x7f03034f, 0x7f030350
    };
    public static final int[] resIdGroup013 = {
            0x7f03024a, 0x7f03024b
    };
    /**
     * 0x01010119 is smaller than any 0x7f03 value, so ascending order puts it at index 0, ahead of
     * the three 0x7f03 entries.
     */
    public static final int[] resIdGroup014 = {
            0x01010119, 0x7f030343, 0x7f0303c2, 0x7f0303c3
    };
    public static final int[] resIdGroup015 = {
            0x01010142, 0x7f0303be, 0x7f0303bf, 0x7f0303c0
    };
    /**
     * All seven values share the 0x0101 prefix. 0x01010034 at index 0 also leads resIdGroup088,
     * resIdGroup137 and resIdGroup139.
     */
    public static final int[] resIdGroup016 = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
    };
    public static final int[] resIdGroup017 = {};
    public static final int[] resIdGroup018 = {};
    public static final int[] resIdGroup019 = {
            0x7f030042, 0x7f03004c, 0x7f03004e, 0x7f0301c9,
            0x7f030283, 0x7f0302be, 0x7f0303f2
    };
    public static final int[] resIdGroup020 = {};
    public static final int[] resIdGroup021 = {};
    public static final int[] resIdGroup022 = {
            0x7f0301e9
    };
    public static final int[] resIdGroup023 = {};
    public static final int[] resIdGroup024 = {
            0x7f03002c
    };
    public static final int[] resIdGroup025 = {};
    /**
     * Ten consecutive values with no gaps: 0x7f030091 minus 0x7f030088 is 9, plus one for the
     * first entry gives 10, at indexes 0 to 9.
     */
    public static final int[] resIdGroup026 = {
            0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b,
            0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f,
            0x7f030090, 0x7f030091
    };
    public static final int[] resIdGroup027 = {};
    public static final int[] resIdGroup028 = {
            0x7f030095, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa,
            0x7f030320, 0x7f030332, 0x7f030333
    };
    public static final int[] resIdGroup029 = {
            0x7f0301de, 0x7f0301e0, 0x7f0301e1
    };
    public static final int[] resIdGroup030 = {
            0x7f0300ba, 0x7f0300bd
    };
    public static final int[] resIdGroup031 = {
            0x7f0300bb, 0x7f03027b, 0x7f030321
    };
    public static final int[] resIdGroup032 = {};
    public static final int[] resIdGroup033 = {
            0x7f03020c, 0x7f03020d
    };
    public static final int[] resIdGroup034 = {
            0x010101a5, 0x0101031f, 0x7f03002d
    };
    public static final int[] resIdGroup035 = {
            0x01010107, 0x7f030078, 0x7f03007e, 0x7f03007f
    };
    public static final int[] resIdGroup036 = {};
    /**
     * The largest array here, with 114 entries. The 25 values prefixed 0x0101 fill indexes 0 to
     * 24, and the 89 values prefixed 0x7f03 fill 25 to 113. The sequence has gaps: 0x7f03019e and
     * 0x7f03023c are absent, so 0x7f03019f directly follows 0x7f03019d. 0x7f03023c does appear in
     * resIdGroup043.
     */
    public static final int[] resIdGroup037 = {
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
            0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
            0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
            0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
            0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
            0x0101053c, 0x7f030050, 0x7f030051, 0x7f030052,
            0x7f030092, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5,
            0x7f0300b6, 0x7f0300b7, 0x7f0300e3, 0x7f0300e6,
            0x7f0300e7, 0x7f030191, 0x7f030192, 0x7f030193,
            0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197,
            0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b,
            0x7f03019c, 0x7f03019d, 0x7f03019f, 0x7f0301a0,
            0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f030206,
            0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211,
            0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215,
            0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219,
            0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d,
            0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030221,
            0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225,
            0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229,
            0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d,
            0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231,
            0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235,
            0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239,
            0x7f03023a, 0x7f03023b, 0x7f03023d, 0x7f03023e,
            0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242,
            0x7f030243, 0x7f030244, 0x7f030245, 0x7f030248,
            0x7f030249, 0x7f03024c
    };
    public static final int[] resIdGroup038 = {
            0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302fe
    };
    public static final int[] resIdGroup039 = {
            0x7f0300e9, 0x7f0302e4
    };
    public static final int[] resIdGroup040 = {};
    public static final int[] resIdGroup041 = {};
    public static final int[] resIdGroup042 = {
            0x7f030200, 0x7f030351
    };
    public static final int[] resIdGroup043 = {
            0x010100b3, 0x7f030209, 0x7f03020a, 0x7f03020b,
            0x7f03023c, 0x7f030246, 0x7f030247
    };
    /**
     * 32 consecutive values from 0x7f03010e to 0x7f03012d: the difference is 0x1f, which is 31,
     * plus one gives 32 entries at indexes 0 to 31.
     */
    public static final int[] resIdGroup044 = {
            0x7f03010e, 0x7f03010f, 0x7f030110, 0x7f030111,
            0x7f030112, 0x7f030113, 0x7f030114, 0x7f030115,
            0x7f030116, 0x7f030117, 0x7f030118, 0x7f030119,
            0x7f03011a, 0x7f03011b, 0x7f03011c, 0x7f03011d,
            0x7f03011e, 0x7f03011f, 0x7f030120, 0x7f030121,
            0x7f030122, 0x7f030123, 0x7f030124, 0x7f030125,
            0x7f030126, 0x7f030127, 0x7f030128, 0x7f030129,
            0x7f03012a, 0x7f03012b, 0x7f03012c, 0x7f03012d
    };
    public static final int[] resIdGroup045 = {};
    public static final int[] resIdGroup046 = {
            0x7f0301a6
    };
    public static final int[] resIdGroup047 = {};
    public static final int[] resIdGroup048 = {
            0x7f0300c8, 0x7f030162, 0x7f030180, 0x7f0301c0,
            0x7f03032c, 0x7f030330
    };
    public static final int[] resIdGroup049 = {
            0x7f030053, 0x7f030054
    };
    public static final int[] resIdGroup050 = {};
    /**
     * Holds only 0x7f030053, which is index 0 of resIdGroup049.
     */
    public static final int[] resIdGroup051 = {
            0x7f030053
    };
    public static final int[] resIdGroup052 = {
            0x7f0301f7, 0x7f030251
    };
    public static final int[] resIdGroup053 = {
            0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa,
            0x7f0301ab, 0x7f0301ac, 0x7f0301ad
    };
    public static final int[] resIdGroup054 = {};
    public static final int[] resIdGroup055 = {
            0x01010109, 0x01010200, 0x7f0301b2
    };
    public static final int[] resIdGroup056 = {
            0x01010003, 0x010100d0, 0x010100d1
    };
    /**
     * Same as resIdGroup056 without its middle value 0x010100d0, so 0x010100d1 moves from index 2
     * there to index 1 here.
     */
    public static final int[] resIdGroup057 = {
            0x01010003, 0x010100d1
    };
    public static final int[] resIdGroup058 = {};
    public static final int[] resIdGroup059 = {
            0x010101a5, 0x01010514
    };
    public static final int[] resIdGroup060 = {
            0x010100e0, 0x01010129, 0x010103a5, 0x7f03014d
    };
    public static final int[] resIdGroup061 = {};
    public static final int[] resIdGroup062 = {
            0x7f0302ca, 0x7f0302cc, 0x7f0302cd, 0x7f0302d0
    };
    public static final int[] resIdGroup063 = {};
    /**
     * This field and the nine after it, resIdGroup064 through resIdGroup072, form a run of ten
     * consecutive empty arrays.
     */
    public static final int[] resIdGroup064 = {};
    public static final int[] resIdGroup065 = {};
    public static final int[] resIdGroup066 = {};
    public static final int[] resIdGroup067 = {};
    public static final int[] resIdGroup068 = {};
    public static final int[] resIdGroup069 = {};
    public static final int[] resIdGroup070 = {};
    public static final int[] resIdGroup071 = {};
    public static final int[] resIdGroup072 = {};
    public static final int[] resIdGroup073 = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] resIdGroup074 = {
            0x7f0301db, 0x7f0301df
    };
    public static final int[] resIdGroup075 = {
            0x010102ac, 0x010102ad
    };
    public static final int[] resIdGroup076 = {
            0x7f030043, 0x7f030044, 0x7f030045, 0x7f030046
    };
    public static final int[] resIdGroup077 = {
            0x7f030264, 0x7f030265, 0x7f030266, 0x7f030267,
            0x7f030268
    };
    public static final int[] resIdGroup078 = {
            0x01010220
    };
    public static final int[] resIdGroup079 = {};
    public static final int[] resIdGroup080 = {
            0x7f030094, 0x7f030320, 0x7f030333
    };
    public static final int[] resIdGroup081 = {};
    public static final int[] resIdGroup082 = {};
    public static final int[] resIdGroup083 = {};
    /**
     * resIdGroup084 and resIdGroup085 hold the same two values in the same order. 0x7f0303f0 is
     * also the sole entry of resIdGroup130.
     */
    public static final int[] resIdGroup084 = {
            0x7f03007e, 0x7f0303f0
    };
    public static final int[] resIdGroup085 = {
            0x7f03007e, 0x7f0303f0
    };
    public static final int[] resIdGroup086 = {
            0x7f030323, 0x7f030326
    };
    public static final int[] resIdGroup087 = {
            0x010104b6, 0x0101057f, 0x7f030250
    };
    public static final int[] resIdGroup088 = {
            0x01010034, 0x0101057f, 0x7f030250
    };
    public static final int[] resIdGroup089 = {
            0x7f0300bc, 0x7f0301ff
    };
    public static final int[] resIdGroup090 = {
            0x7f0302b8, 0x7f030359, 0x7f0303c5
    };
    public static final int[] resIdGroup091 = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
    };
    public static final int[] resIdGroup092 = {};
    public static final int[] resIdGroup093 = {};
    public static final int[] resIdGroup094 = {
            0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295,
            0x7f030296, 0x7f030297
    };
    public static final int[] resIdGroup095 = {};
    public static final int[] resIdGroup096 = {
            0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7,
            0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab
    };
    public static final int[] resIdGroup097 = {
            0x7f0302c1, 0x7f0302c4
    };
    public static final int[] resIdGroup098 = {};
    public static final int[] resIdGroup099 = {
            0x7f030034, 0x7f03012f, 0x7f030206, 0x7f030298,
            0x7f0302af, 0x7f03032d
    };
    public static final int[] resIdGroup100 = {
            0x7f03013f, 0x7f030207
    };
    public static final int[] resIdGroup101 = {
            0x7f030381, 0x7f030382, 0x7f030383
    };
    public static final int[] resIdGroup102 = {};
    public static final int[] resIdGroup103 = {
            0x7f0301b9, 0x7f03028b
    };
    public static final int[] resIdGroup104 = {};
    public static final int[] resIdGroup105 = {
            0x7f0300b9, 0x7f030380
    };
    public static final int[] resIdGroup106 = {};
    public static final int[] resIdGroup107 = {
            0x01010176, 0x010102c9, 0x7f0302c7
    };
    public static final int[] resIdGroup108 = {
            0x7f03034b
    };
    /**
     * Shares values with other arrays at different positions: 0x7f030230 is also in resIdGroup037,
     * and 0x7f0302af is at index 4 of resIdGroup099 but at index 3 here.
     */
    public static final int[] resIdGroup109 = {
            0x010100dc, 0x0101031f, 0x7f030230, 0x7f0302af,
            0x7f0303f8
    };
    public static final int[] resIdGroup110 = {
            0x7f03027b
    };
    public static final int[] resIdGroup111 = {
            0x7f03028f, 0x7f0303f1
    };
    public static final int[] resIdGroup112 = {
            0x7f0302c9, 0x7f0302cf
    };
    public static final int[] resIdGroup113 = {};
    public static final int[] resIdGroup114 = {
            0x7f030107
    };
    /**
     * 13 entries: 0x0101011d at index 0, then twelve consecutive values from 0x7f030306 to
     * 0x7f030311 (0x311 minus 0x306 is 11, plus one gives 12) at indexes 1 to 12.
     */
    public static final int[] resIdGroup115 = {
            0x0101011d, 0x7f030306, 0x7f030307, 0x7f030308,
            0x7f030309, 0x7f03030a, 0x7f03030b, 0x7f03030c,
            0x7f03030d, 0x7f03030e, 0x7f03030f, 0x7f030310,
            0x7f030311
    };
    public static final int[] resIdGroup116 = {
            0x7f0301e3
    };
    public static final int[] resIdGroup117 = {
            0x7f03005a
    };
    public static final int[] resIdGroup118 = {};
    /**
     * The span 0x7f0300fc to 0x7f030106 covers eleven values, but 0x7f030101 is absent. That
     * leaves ten entries, so 0x7f030102 sits at index 5, not 6.
     */
    public static final int[] resIdGroup119 = {
            0x7f0300fc, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff,
            0x7f030100, 0x7f030102, 0x7f030103, 0x7f030104,
            0x7f030105, 0x7f030106
    };
    public static final int[] resIdGroup120 = {};
    public static final int[] resIdGroup121 = {};
    public static final int[] resIdGroup122 = {
            0x7f030336, 0x7f030337, 0x7f030338
    };
    public static final int[] resIdGroup123 = {};
    public static final int[] resIdGroup124 = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
            0x7f0302e8
    };
    public static final int[] resIdGroup125 = {
            0x010100d0, 0x7f0300e8
    };
    public static final int[] resIdGroup126 = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
    };
    public static final int[] resIdGroup127 = {
            0x01010199
    };
    public static final int[] resIdGroup128 = {
            0x7f030141
    };
    public static final int[] resIdGroup129 = {};
    public static final int[] resIdGroup130 = {
            0x7f0303f0
    };
    public static final int[] resIdGroup131 = {
            0x01010002, 0x010100f2, 0x0101014f
    };
    /**
     * 26 entries over the 27-value span 0x7f030365 to 0x7f03037f, with 0x7f03037c absent. Indexes
     * up to 0x7f03037b (22) follow the offset from 0x7f030365, and from 0x7f03037d onward each
     * index is one less than that offset, so 0x7f03037d is at index 23.
     */
    public static final int[] resIdGroup132 = {
            0x7f030365, 0x7f030366, 0x7f030367, 0x7f030368,
            0x7f030369, 0x7f03036a, 0x7f03036b, 0x7f03036c,
            0x7f03036d, 0x7f03036e, 0x7f03036f, 0x7f030370,
            0x7f030371, 0x7f030372, 0x7f030373, 0x7f030374,
            0x7f030375, 0x7f030376, 0x7f030377, 0x7f030378,
            0x7f030379, 0x7f03037a, 0x7f03037b, 0x7f03037d,
            0x7f03037e, 0x7f03037f
    };
    public static final int[] resIdGroup133 = {};
    public static final int[] resIdGroup134 = {};
    public static final int[] resIdGroup135 = {
            0x7f0303a4
    };
    public static final int[] resIdGroup136 = {};
    public static final int[] resIdGroup137 = {
            0x01010034, 0x7f03016c, 0x7f03016d
    };
    public static final int[] resIdGroup138 = {};
    public static final int[] resIdGroup139 = {
            0x01010034, 0x010100d5, 0x010100f6, 0x0101013f,
            0x01010140, 0x0101014f, 0x7f03004a
    };
    public static final int[] resIdGroup140 = {};
    public static final int[] resIdGroup141 = {};
    public static final int[] resIdGroup142 = {
            0x7f0300e8, 0x7f030300, 0x7f030301, 0x7f030302,
            0x7f030303
    };
    /**
     * The lowest value in this table, 0x01010000, is at index 0 here and appears in no other
     * array.
     */
    public static final int[] resIdGroup143 = {
            0x01010000, 0x010100da, 0x7f0302cb, 0x7f0302ce,
            0x7f0303b0
    };
    public static final int[] resIdGroup144 = {
            0x010100d4, 0x7f03004a, 0x7f03004b
    };
    public static final int[] resIdGroup145 = {
            0x010100c4
    };
    public static final int[] resIdGroup146 = {
            0x010100d0, 0x010100f2, 0x010100f3
    };
    public static final int[] resIdGroup147 = {};
    /**
     * The last field. Its only value, 0x7f0300e3, is also at index 34 of resIdGroup037, counting
     * nine 0x7f03 entries after the 25 prefixed 0x0101.
     */
    public static final int[] resIdGroup148 = {
            0x7f0300e3
    };
}
