/*
 * Holds 143 compile-time int constants in a class that cannot be instantiated, so callers read
 * them only as static fields such as drawable.im_e42. One value, icon, stands apart; the other
 * 142, im_e1 through im_e142, fill every id from 0x7f020e00 to 0x7f020e8d with no gap or repeat.
 * The values follow the string order of the names rather than their numeric order, which is why
 * the declarations below look shuffled. Because the fields are static final with constant
 * initializers, Java copies the numbers into any class that uses them, so a changed value here
 * reaches callers only once they are recompiled.
 */
package com.ss.android.ugc.aweme.flowfeed;

/**
 * Package-private, so only code in com.ss.android.ugc.aweme.flowfeed can name it; being final with
 * a private constructor leaves static access as its only use.
 */
final class drawable {
	/**
	 * Blocks instantiation from outside; the class has no instance state, so an object would carry
	 * nothing.
	 */
	private drawable(){}
	
	/**
	 * Sits at 0x7f020bb7, well below the 0x7f020e00 block used by every im_e constant.
	 */
	public static final int	icon							= 0x7f020bb7;

	/**
	 * Lowest id of the block: in string order "im_e1" sorts first, so it takes 0x7f020e00, and the
	 * next names, im_e10 then im_e100, take e01 and e02.
	 */
	public static final int im_e1 = 0x7f020e00;
	/**
	 * Example of the string order: the names run 1, 10, 100, 101 … 107, 108, so im_e108 sits ten
	 * names after im_e1 and lands on 0x7f020e00 + 0x0a = 0x7f020e0a.
	 */
	public static final int im_e108 = 0x7f020e0a;
	public static final int im_e100 = 0x7f020e02;
	public static final int im_e133 = 0x7f020e26;
	public static final int im_e125 = 0x7f020e1d;
	public static final int im_e56 = 0x7f020e5e;
	public static final int im_e111 = 0x7f020e0e;
	public static final int im_e51 = 0x7f020e59;
	public static final int im_e52 = 0x7f020e5a;
	public static final int im_e43 = 0x7f020e50;
	public static final int im_e131 = 0x7f020e24;
	public static final int im_e65 = 0x7f020e68;
	public static final int im_e122 = 0x7f020e1a;
	public static final int im_e90 = 0x7f020e84;
	/**
	 * im_e2 directly follows im_e19 (0x7f020e35) in string order because "19" sorts before "2", so
	 * it gets 0x7f020e36 and im_e20 gets 0x7f020e37.
	 */
	public static final int im_e2 = 0x7f020e36;
	public static final int im_e20 = 0x7f020e37;
	public static final int im_e107 = 0x7f020e09;
	public static final int im_e130 = 0x7f020e23;
	public static final int im_e117 = 0x7f020e14;
	public static final int im_e104 = 0x7f020e06;
	public static final int im_e34 = 0x7f020e46;
	public static final int im_e120 = 0x7f020e18;
	public static final int im_e61 = 0x7f020e64;
	public static final int im_e45 = 0x7f020e52;
	public static final int im_e92 = 0x7f020e86;
	public static final int im_e50 = 0x7f020e58;
	public static final int im_e77 = 0x7f020e75;
	public static final int im_e55 = 0x7f020e5d;
	public static final int im_e82 = 0x7f020e7b;
	public static final int im_e95 = 0x7f020e89;
	public static final int im_e89 = 0x7f020e82;
	public static final int im_e15 = 0x7f020e31;
	public static final int im_e58 = 0x7f020e60;
	public static final int im_e109 = 0x7f020e0b;
	public static final int im_e124 = 0x7f020e1c;
	public static final int im_e80 = 0x7f020e79;
	/**
	 * im_e141 (0x7f020e2f) and im_e142 (0x7f020e30) are the last three-digit names, so the next
	 * id, 0x7f020e31, goes to im_e15.
	 */
	public static final int im_e141 = 0x7f020e2f;
	public static final int im_e62 = 0x7f020e65;
	public static final int im_e115 = 0x7f020e12;
	public static final int im_e23 = 0x7f020e3a;
	public static final int im_e98 = 0x7f020e8c;
	public static final int im_e142 = 0x7f020e30;
	public static final int im_e126 = 0x7f020e1e;
	public static final int im_e30 = 0x7f020e42;
	public static final int im_e47 = 0x7f020e54;
	public static final int im_e86 = 0x7f020e7f;
	public static final int im_e94 = 0x7f020e88;
	public static final int im_e66 = 0x7f020e69;
	public static final int im_e123 = 0x7f020e1b;
	public static final int im_e72 = 0x7f020e70;
	public static final int im_e68 = 0x7f020e6b;
	public static final int im_e79 = 0x7f020e77;
	public static final int im_e13 = 0x7f020e22;
	public static final int im_e116 = 0x7f020e13;
	public static final int im_e53 = 0x7f020e5b;
	public static final int im_e136 = 0x7f020e29;
	public static final int im_e35 = 0x7f020e47;
	/**
	 * im_e99 holds the top of the block, 0x7f020e8d: it is the last name in string order, 141
	 * places after im_e1.
	 */
	public static final int im_e99 = 0x7f020e8d;
	public static final int im_e26 = 0x7f020e3d;
	public static final int im_e40 = 0x7f020e4d;
	public static final int im_e137 = 0x7f020e2a;
	public static final int im_e54 = 0x7f020e5c;
	public static final int im_e96 = 0x7f020e8a;
	public static final int im_e16 = 0x7f020e32;
	public static final int im_e71 = 0x7f020e6f;
	public static final int im_e106 = 0x7f020e08;
	public static final int im_e81 = 0x7f020e7a;
	public static final int im_e74 = 0x7f020e72;
	public static final int im_e63 = 0x7f020e66;
	public static final int im_e127 = 0x7f020e1f;
	public static final int im_e129 = 0x7f020e21;
	public static final int im_e41 = 0x7f020e4e;
	public static final int im_e46 = 0x7f020e53;
	public static final int im_e32 = 0x7f020e44;
	public static final int im_e19 = 0x7f020e35;
	public static final int im_e121 = 0x7f020e19;
	public static final int im_e38 = 0x7f020e4a;
	public static final int im_e59 = 0x7f020e61;
	public static final int im_e64 = 0x7f020e67;
	public static final int im_e14 = 0x7f020e2d;
	public static final int im_e91 = 0x7f020e85;
	public static final int im_e135 = 0x7f020e28;
	public static final int im_e101 = 0x7f020e03;
	public static final int im_e83 = 0x7f020e7c;
	public static final int im_e33 = 0x7f020e45;
	public static final int im_e128 = 0x7f020e20;
	public static final int im_e114 = 0x7f020e11;
	public static final int im_e49 = 0x7f020e56;
	public static final int im_e70 = 0x7f020e6e;
	public static final int im_e102 = 0x7f020e04;
	/**
	 * im_e11 shows why two-digit names are interleaved: it comes after im_e109 (0x7f020e0b) and
	 * before im_e110 (0x7f020e0d), so it takes 0x7f020e0c.
	 */
	public static final int im_e11 = 0x7f020e0c;
	public static final int im_e134 = 0x7f020e27;
	public static final int im_e60 = 0x7f020e63;
	public static final int im_e103 = 0x7f020e05;
	public static final int im_e39 = 0x7f020e4b;
	public static final int im_e119 = 0x7f020e16;
	public static final int im_e42 = 0x7f020e4f;
	public static final int im_e17 = 0x7f020e33;
	public static final int im_e29 = 0x7f020e40;
	public static final int im_e37 = 0x7f020e49;
	public static final int im_e105 = 0x7f020e07;
	public static final int im_e118 = 0x7f020e15;
	public static final int im_e22 = 0x7f020e39;
	public static final int im_e31 = 0x7f020e43;
	public static final int im_e25 = 0x7f020e3c;
	public static final int im_e57 = 0x7f020e5f;
	public static final int im_e84 = 0x7f020e7d;
	public static final int im_e76 = 0x7f020e74;
	public static final int im_e113 = 0x7f020e10;
	public static final int im_e4 = 0x7f020e4c;
	public static final int im_e87 = 0x7f020e80;
	public static final int im_e139 = 0x7f020e2c;
	public static final int im_e138 = 0x7f020e2b;
	public static final int im_e24 = 0x7f020e3b;
	public static final int im_e93 = 0x7f020e87;
	public static final int im_e28 = 0x7f020e3f;
	public static final int im_e112 = 0x7f020e0f;
	public static final int im_e88 = 0x7f020e81;
	public static final int im_e97 = 0x7f020e8b;
	public static final int im_e5 = 0x7f020e57;
	public static final int im_e67 = 0x7f020e6a;
	public static final int im_e140 = 0x7f020e2e;
	public static final int im_e85 = 0x7f020e7e;
	public static final int im_e110 = 0x7f020e0d;
	public static final int im_e18 = 0x7f020e34;
	public static final int im_e9 = 0x7f020e83;
	public static final int im_e73 = 0x7f020e71;
	public static final int im_e21 = 0x7f020e38;
	public static final int im_e48 = 0x7f020e55;
	public static final int im_e75 = 0x7f020e73;
	public static final int im_e7 = 0x7f020e6d;
	public static final int im_e69 = 0x7f020e6c;
	public static final int im_e27 = 0x7f020e3e;
	public static final int im_e12 = 0x7f020e17;
	public static final int im_e36 = 0x7f020e48;
	public static final int im_e78 = 0x7f020e76;
	public static final int im_e44 = 0x7f020e51;
	public static final int im_e3 = 0x7f020e41;
	public static final int im_e6 = 0x7f020e62;
	public static final int im_e132 = 0x7f020e25;
	public static final int im_e10 = 0x7f020e01;
	/**
	 * im_e8 = 0x7f020e78 falls between im_e79 (0x7f020e77) and im_e80 (0x7f020e79); the order of
	 * declarations here has no effect on any value, so entries can be moved without changing ids.
	 */
	public static final int im_e8 = 0x7f020e78;
	
}
