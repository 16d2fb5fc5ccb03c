/*
 * An enum-style class with eight fixed TargetEnum instances, each pairing a wire value with a
 * name, plus int constants for the same values. convert maps a value or a name back to its
 * instance by scanning the registry array.
 */
package com.dallevex.wolf.data.model.wolf;

public final class TargetEnum {
	public static final int _Empty = -1;
	public static final int _GiftClaim = 4;
	public static final int _Game = 1;
	public static final int _Goods = 2;
	public static final int _Role = 3;
	public static final int _User = 0;
	public static final int _ExprAdd = 5;
	public static final int _InviteGame = 6;
	/**
	 * Must be declared before the constants, because each constructor stores itself here during
	 * static initialization, and its length must equal the number of instances.
	 */
	private static TargetEnum[] values = new TargetEnum[8];
	public static final TargetEnum Empty = new TargetEnum(0, -1, "Empty");
	public static final TargetEnum User = new TargetEnum(1, 0, "User");
	public static final TargetEnum Game = new TargetEnum(2, 1, "Game");
	public static final TargetEnum Goods = new TargetEnum(3, 2, "Goods");
	public static final TargetEnum Role = new TargetEnum(4, 3, "Role");
	public static final TargetEnum GiftClaim = new TargetEnum(5, 4,
			"GiftClaim");
	public static final TargetEnum ExprAdd = new TargetEnum(6, 5, "ExprAdd");
	public static final TargetEnum InviteGame = new TargetEnum(7, 6,
			"InviteGame");
	private String tName = new String();
	private int value;

	private TargetEnum(int index, int value, String str) {
		tName = str;
		this.value = value;
		values[index] = this;
	}

	public int value() {
		return value;
	}

	public String toString() {
		return tName;
	}

	/**
	 * Scans every slot in order, so convert(4) reaches index 5 and returns GiftClaim, and a value
	 * that matches nothing returns null.
	 */
	public static TargetEnum convert(int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].value() == value)
				return values[i];
		}
		return null;
	}

	public static TargetEnum convert(String str) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].toString().equals(str))
				return values[i];
		}
		return null;
	}
}
