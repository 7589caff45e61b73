/*
 * Holds one int value; the constructor sets it to 0, which replaces the field's -1 initialiser
 * because initialisers run first.
 */
package mobile.application.forfree.marsviewer;

class Slot {
	Slot() { 
		value = 0; 
	}

	int value = -1;
}
