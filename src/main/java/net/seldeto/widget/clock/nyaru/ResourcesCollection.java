/*
 * Maps each digit of an HH:MM time to the drawable resource id for that position on the clock
 * face. Each position has its own image set: clocka for hour tens, clockb for hour units, clockc
 * for minute tens, clockd for minute units and clockten for the separator. Callers split the time
 * into digits and call one method per position. Every method accepts a color argument but never
 * reads it.
 */
package net.seldeto.widget.clock.nyaru;

public class ResourcesCollection {
	public int getTen(String color) {
		return R.drawable.clockten;
	}
	/**
	 * Only hour tens from 0 to 2 have images, and any other value falls back to clocka0.
	 */
	public int getHour10(String color,int hour) {
		int returnResId = R.drawable.clocka0;
		switch (hour) {
		case 0:
			returnResId = R.drawable.clocka0;
			break;
		case 1:
			returnResId = R.drawable.clocka1;
			break;
		case 2:
			returnResId = R.drawable.clocka2;
			break;
		}
		return returnResId;
	}
	/**
	 * A digit outside 0 to 9 keeps the initial clockb0, so the result is never left unset.
	 */
	public int getHour1(String color,int hour) {
		int returnResId = R.drawable.clockb0;
		switch (hour) {
		case 0:
			returnResId = R.drawable.clockb0;
			break;
		case 1:
			returnResId = R.drawable.clockb1;
			break;
		case 2:
			returnResId = R.drawable.clockb2;
			break;
		case 3:
			returnResId = R.drawable.clockb3;
			break;
		case 4:
			returnResId = R.drawable.clockb4;
			break;
		case 5:
			returnResId = R.drawable.clockb5;
			break;
		case 6:
			returnResId = R.drawable.clockb6;
			break;
		case 7:
			returnResId = R.drawable.clockb7;
			break;
		case 8:
			returnResId = R.drawable.clockb8;
			break;
		case 9:
			returnResId = R.drawable.clockb9;
			break;
		}
		return returnResId;
	}
	/**
	 * Minute tens taken from 0 to 59 divided by 10 only reach 5, and any value outside 0 to 9
	 * returns clockc0.
	 */
	public int getMin10(String color, int min) {
		int returnResId = R.drawable.clockc0;
		switch (min) {
		case 0:
			returnResId = R.drawable.clockc0;
			break;
		case 1:
			returnResId = R.drawable.clockc1;
			break;
		case 2:
			returnResId = R.drawable.clockc2;
			break;
		case 3:
			returnResId = R.drawable.clockc3;
			break;
		case 4:
			returnResId = R.drawable.clockc4;
			break;
		case 5:
			returnResId = R.drawable.clockc5;
			break;
		case 6:
			returnResId = R.drawable.clockc6;
			break;
		case 7:
			returnResId = R.drawable.clockc7;
			break;
		case 8:
			returnResId = R.drawable.clockc8;
			break;
		case 9:
			returnResId = R.drawable.clockc9;
			break;
		}
		return returnResId;
	}
	public int getMin1(String color, int min) {
		int returnResId = R.drawable.clockd0;
		switch (min) {
		case 0:
			returnResId = R.drawable.clockd0;
			break;
		case 1:
			returnResId = R.drawable.clockd1;
			break;
		case 2:
			returnResId = R.drawable.clockd2;
			break;
		case 3:
			returnResId = R.drawable.clockd3;
			break;
		case 4:
			returnResId = R.drawable.clockd4;
			break;
		case 5:
			returnResId = R.drawable.clockd5;
			break;
		case 6:
			returnResId = R.drawable.clockd6;
			break;
		case 7:
			returnResId = R.drawable.clockd7;
			break;
		case 8:
			returnResId = R.drawable.clockd8;
			break;
		case 9:
			returnResId = R.drawable.clockd9;
			break;
		}
		return returnResId;
	}
}
