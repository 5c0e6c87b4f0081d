/*
 * Returns drawable resource ids for each digit position of an HH:MM clock from the a1-prefixed
 * image set. Its method shapes and digit ranges match ResourcesCollection, so the two can be
 * swapped. Callers pass hour tens, hour units, minute tens and minute units separately, one method
 * per position, and use getTen for the separator image. Every method ignores the color argument.
 */
package net.seldeto.widget.clock.nyaru;

public class ResourcesCollection2 {
	public int getTen(String color) {
		return R.drawable.a1clockten;
	}
	/**
	 * Accepts 0 to 2, the tens digit of a 24-hour hour, and anything else returns a1clocka0.
	 */
	public int getHour10(String color,int hour) {
		int returnResId = R.drawable.a1clocka0;
		switch (hour) {
		case 0:
			returnResId = R.drawable.a1clocka0;
			break;
		case 1:
			returnResId = R.drawable.a1clocka1;
			break;
		case 2:
			returnResId = R.drawable.a1clocka2;
			break;
		}
		return returnResId;
	}
	/**
	 * hour is a single digit from 0 to 9 here. For example, 21 % 10 = 1 gives a1clockb1, while
	 * passing 21 itself would fall through to a1clockb0.
	 */
	public int getHour1(String color,int hour) {
		int returnResId = R.drawable.a1clockb0;
		switch (hour) {
		case 0:
			returnResId = R.drawable.a1clockb0;
			break;
		case 1:
			returnResId = R.drawable.a1clockb1;
			break;
		case 2:
			returnResId = R.drawable.a1clockb2;
			break;
		case 3:
			returnResId = R.drawable.a1clockb3;
			break;
		case 4:
			returnResId = R.drawable.a1clockb4;
			break;
		case 5:
			returnResId = R.drawable.a1clockb5;
			break;
		case 6:
			returnResId = R.drawable.a1clockb6;
			break;
		case 7:
			returnResId = R.drawable.a1clockb7;
			break;
		case 8:
			returnResId = R.drawable.a1clockb8;
			break;
		case 9:
			returnResId = R.drawable.a1clockb9;
			break;
		}
		return returnResId;
	}
	/**
	 * Minute tens taken from 0 to 59 divided by 10 reach only 5, so cases 6 to 9 serve other
	 * inputs only, and any value outside 0 to 9 returns a1clockc0.
	 */
	public int getMin10(String color, int min) {
		int returnResId = R.drawable.a1clockc0;
		switch (min) {
		case 0:
			returnResId = R.drawable.a1clockc0;
			break;
		case 1:
			returnResId = R.drawable.a1clockc1;
			break;
		case 2:
			returnResId = R.drawable.a1clockc2;
			break;
		case 3:
			returnResId = R.drawable.a1clockc3;
			break;
		case 4:
			returnResId = R.drawable.a1clockc4;
			break;
		case 5:
			returnResId = R.drawable.a1clockc5;
			break;
		case 6:
			returnResId = R.drawable.a1clockc6;
			break;
		case 7:
			returnResId = R.drawable.a1clockc7;
			break;
		case 8:
			returnResId = R.drawable.a1clockc8;
			break;
		case 9:
			returnResId = R.drawable.a1clockc9;
			break;
		}
		return returnResId;
	}
	public int getMin1(String color, int min) {
		int returnResId = R.drawable.a1clockd0;
		switch (min) {
		case 0:
			returnResId = R.drawable.a1clockd0;
			break;
		case 1:
			returnResId = R.drawable.a1clockd1;
			break;
		case 2:
			returnResId = R.drawable.a1clockd2;
			break;
		case 3:
			returnResId = R.drawable.a1clockd3;
			break;
		case 4:
			returnResId = R.drawable.a1clockd4;
			break;
		case 5:
			returnResId = R.drawable.a1clockd5;
			break;
		case 6:
			returnResId = R.drawable.a1clockd6;
			break;
		case 7:
			returnResId = R.drawable.a1clockd7;
			break;
		case 8:
			returnResId = R.drawable.a1clockd8;
			break;
		case 9:
			returnResId = R.drawable.a1clockd9;
			break;
		}
		return returnResId;
	}
}
