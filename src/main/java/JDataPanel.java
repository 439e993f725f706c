import java.awt.Color;

import javax.swing.JPanel;

/**
 * This is a light gray panel carrying an initialized flag. The flag starts false and is only
 * stored here, never acted on.
 */
class JDataPanel extends JPanel {
	private boolean initialized;

	JDataPanel() {
		initialized = false;
		this.setBackground(Color.lightGray);
	}

	// -----------------------------------------------------------//
	// Returns the boolean value for the `initialized' variable.
	// -----------------------------------------------------------//
	public boolean isInitialized() {
		return initialized;
	}

	// -----------------------------------------------------------//
	// Sets the boolean value for the `initialized' variable.
	// -----------------------------------------------------------//
	public void setInitialized(boolean newValue) {
		initialized = newValue;
	}
}
