/*
 * Holds the static state that the screens share for as long as the process lives. CLICKS is a
 * plain mutable counter. ImageActivity adds one on each of its three buttons, and the gallery
 * tests expect a tap to add one and the second click to bring it back to 0. Because the counter is
 * static, it carries over between activities and tests, so every test resets it first.
 * SMALL_IMAGES and IMAGES are parallel arrays of 118 drawable ids each: the gallery shows
 * SMALL_IMAGES[i] and passes i as "image_key", and ImageActivity and its static cut method load
 * IMAGES[i], so both arrays must keep the same length and order. The three string arrays have no
 * initial value and stay null until assigned.
 */
package com.obberix.wallpaperslisbon;

/**
 * Values that the screens share.
 */
public class Const
{
    // Clicks counted since the last interstitial was shown.
    public static int CLICKS = 0;

    // The gallery's thumbnails; index i is the thumbnail of IMAGES[i].
    public static final int[] SMALL_IMAGES = {
            R.drawable.small_pic_1, R.drawable.small_pic_2, R.drawable.small_pic_3, R.drawable.small_pic_4, R.drawable.small_pic_5,
            R.drawable.small_pic_6, R.drawable.small_pic_7, R.drawable.small_pic_8, R.drawable.small_pic_9, R.drawable.small_pic_10,
            R.drawable.small_pic_11, R.drawable.small_pic_12, R.drawable.small_pic_13, R.drawable.small_pic_14, R.drawable.small_pic_15,
            R.drawable.small_pic_16, R.drawable.small_pic_17, R.drawable.small_pic_18, R.drawable.small_pic_19, R.drawable.small_pic_20,
            R.drawable.small_pic_21, R.drawable.small_pic_22, R.drawable.small_pic_23, R.drawable.small_pic_24, R.drawable.small_pic_25,
            R.drawable.small_pic_26, R.drawable.small_pic_27, R.drawable.small_pic_28, R.drawable.small_pic_29, R.drawable.small_pic_30,
            R.drawable.small_pic_31, R.drawable.small_pic_32, R.drawable.small_pic_33, R.drawable.small_pic_34, R.drawable.small_pic_35,
            R.drawable.small_pic_36, R.drawable.small_pic_37, R.drawable.small_pic_38, R.drawable.small_pic_39, R.drawable.small_pic_40,
            R.drawable.small_pic_41, R.drawable.small_pic_42, R.drawable.small_pic_43, R.drawable.small_pic_44, R.drawable.small_pic_45,
            R.drawable.small_pic_46, R.drawable.small_pic_47, R.drawable.small_pic_48, R.drawable.small_pic_49, R.drawable.small_pic_50,
            R.drawable.small_pic_51, R.drawable.small_pic_52, R.drawable.small_pic_53, R.drawable.small_pic_54, R.drawable.small_pic_55,
            R.drawable.small_pic_56, R.drawable.small_pic_57, R.drawable.small_pic_58, R.drawable.small_pic_59, R.drawable.small_pic_60,
            R.drawable.small_pic_61, R.drawable.small_pic_62, R.drawable.small_pic_63, R.drawable.small_pic_64, R.drawable.small_pic_65,
            R.drawable.small_pic_66, R.drawable.small_pic_67, R.drawable.small_pic_68, R.drawable.small_pic_69, R.drawable.small_pic_70,
            R.drawable.small_pic_71, R.drawable.small_pic_72, R.drawable.small_pic_73, R.drawable.small_pic_74, R.drawable.small_pic_75,
            R.drawable.small_pic_76, R.drawable.small_pic_77, R.drawable.small_pic_78, R.drawable.small_pic_79, R.drawable.small_pic_80,
            R.drawable.small_pic_81, R.drawable.small_pic_82, R.drawable.small_pic_83, R.drawable.small_pic_84, R.drawable.small_pic_85,
            R.drawable.small_pic_86, R.drawable.small_pic_87, R.drawable.small_pic_88, R.drawable.small_pic_89, R.drawable.small_pic_90,
            R.drawable.small_pic_91, R.drawable.small_pic_92, R.drawable.small_pic_93, R.drawable.small_pic_94, R.drawable.small_pic_95,
            R.drawable.small_pic_96, R.drawable.small_pic_97, R.drawable.small_pic_98, R.drawable.small_pic_99, R.drawable.small_pic_100,
            R.drawable.small_pic_101, R.drawable.small_pic_102, R.drawable.small_pic_103, R.drawable.small_pic_104, R.drawable.small_pic_105,
            R.drawable.small_pic_106, R.drawable.small_pic_107, R.drawable.small_pic_108, R.drawable.small_pic_109, R.drawable.small_pic_110,
            R.drawable.small_pic_111, R.drawable.small_pic_112, R.drawable.small_pic_113, R.drawable.small_pic_114, R.drawable.small_pic_115,
            R.drawable.small_pic_116, R.drawable.small_pic_117, R.drawable.small_pic_118
    };

    // The pictures that the picture screen crops into wallpapers.
    public static final int[] IMAGES = {
            R.drawable.pic_1, R.drawable.pic_2, R.drawable.pic_3, R.drawable.pic_4, R.drawable.pic_5,
            R.drawable.pic_6, R.drawable.pic_7, R.drawable.pic_8, R.drawable.pic_9, R.drawable.pic_10,
            R.drawable.pic_11, R.drawable.pic_12, R.drawable.pic_13, R.drawable.pic_14, R.drawable.pic_15,
            R.drawable.pic_16, R.drawable.pic_17, R.drawable.pic_18, R.drawable.pic_19, R.drawable.pic_20,
            R.drawable.pic_21, R.drawable.pic_22, R.drawable.pic_23, R.drawable.pic_24, R.drawable.pic_25,
            R.drawable.pic_26, R.drawable.pic_27, R.drawable.pic_28, R.drawable.pic_29, R.drawable.pic_30,
            R.drawable.pic_31, R.drawable.pic_32, R.drawable.pic_33, R.drawable.pic_34, R.drawable.pic_35,
            R.drawable.pic_36, R.drawable.pic_37, R.drawable.pic_38, R.drawable.pic_39, R.drawable.pic_40,
            R.drawable.pic_41, R.drawable.pic_42, R.drawable.pic_43, R.drawable.pic_44, R.drawable.pic_45,
            R.drawable.pic_46, R.drawable.pic_47, R.drawable.pic_48, R.drawable.pic_49, R.drawable.pic_50,
            R.drawable.pic_51, R.drawable.pic_52, R.drawable.pic_53, R.drawable.pic_54, R.drawable.pic_55,
            R.drawable.pic_56, R.drawable.pic_57, R.drawable.pic_58, R.drawable.pic_59, R.drawable.pic_60,
            R.drawable.pic_61, R.drawable.pic_62, R.drawable.pic_63, R.drawable.pic_64, R.drawable.pic_65,
            R.drawable.pic_66, R.drawable.pic_67, R.drawable.pic_68, R.drawable.pic_69, R.drawable.pic_70,
            R.drawable.pic_71, R.drawable.pic_72, R.drawable.pic_73, R.drawable.pic_74, R.drawable.pic_75,
            R.drawable.pic_76, R.drawable.pic_77, R.drawable.pic_78, R.drawable.pic_79, R.drawable.pic_80,
            R.drawable.pic_81, R.drawable.pic_82, R.drawable.pic_83, R.drawable.pic_84, R.drawable.pic_85,
            R.drawable.pic_86, R.drawable.pic_87, R.drawable.pic_88, R.drawable.pic_89, R.drawable.pic_90,
            R.drawable.pic_91, R.drawable.pic_92, R.drawable.pic_93, R.drawable.pic_94, R.drawable.pic_95,
            R.drawable.pic_96, R.drawable.pic_97, R.drawable.pic_98, R.drawable.pic_99, R.drawable.pic_100,
            R.drawable.pic_101, R.drawable.pic_102, R.drawable.pic_103, R.drawable.pic_104, R.drawable.pic_105,
            R.drawable.pic_106, R.drawable.pic_107, R.drawable.pic_108, R.drawable.pic_109, R.drawable.pic_110,
            R.drawable.pic_111, R.drawable.pic_112, R.drawable.pic_113, R.drawable.pic_114, R.drawable.pic_115,
            R.drawable.pic_116, R.drawable.pic_117, R.drawable.pic_118
    };

    // The more-wallpapers rows: store link, icon address and caption of row i.
    public static String[] url;
    /**
     * Entry i belongs to the same row as url[i] and textwalls[i]. WallpapersAdapter never reads
     * this array. It looks for the icon saved as icon{i}.png in the cache folder instead, so a
     * row's icon file name follows this shared index and not a position in the grid.
     */
    public static String[] picwalls;
    /**
     * WallpapersAdapter.getView reads textwalls[index] for each row, so every index given to its
     * addItem must fall inside this array once it is set. The tests expect one row per line of the
     * served link file, each caption taken from the matching line of the caption file. They also
     * expect a caption file of another length to leave only the store row, whose caption is the
     * GetFreeApp string.
     */
    public static String[] textwalls;
}
