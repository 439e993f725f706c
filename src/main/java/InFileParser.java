import java.io.BufferedReader;
import java.io.IOException;

/**
 * Parses and provides text data from raw input files for
 * InFileManager.
 **/

class InFileParser {

	protected BufferedReader reader;
	protected boolean endOfFile;
	protected boolean endOfSequence;
	protected String data;
	protected Seq seq;
	protected int seqCount = 0;
	/**
	 * This counts the characters of each line without its line terminator, because readLine strips
	 * the terminator.
	 */
	protected double bytesRead = 0;

	// -----------------------------------------------------------//
	// Class constructor takes the BufferedReader as an argument,
	// sets the object variables.
	// -----------------------------------------------------------//
	public InFileParser(BufferedReader reader) {
		this.reader = reader;
		endOfFile = false;
		endOfSequence = false;
		seq = new Seq();
	}

	// -----------------------------------------------------------//
	// Returns whether the end of the file has been reached.
	// -----------------------------------------------------------//
	public boolean endOfFile() {
		return endOfFile;
	}

	public double getBytesRead() {
		return bytesRead;
	}

	// -----------------------------------------------------------//
	// Returns the text case of the sequence data. Only a GBKParser
	// works it out.
	// -----------------------------------------------------------//
	public int getCase() {
		return Routines.CASE_UNDEFINED;
	}

	public Seq getNextSeqObject() {
		return seq;
	}

	// -----------------------------------------------------------//
	// Returns a String containing the trimmed lines read from
	// the BufferedReader. When the end of the input is reached,
	// the object variables endOfFile and endOfSequence are set
	// to true.
	// ----------------------------------------------------------//
	public String getNextSequenceData() {
		// Once endOfFile is set, no more lines are read and the last stored data is returned
		// again.
		if (!endOfFile) {
			String tempString = new String();
			StringBuffer seqBuffer = new StringBuffer();
			// The loop ends only when readLine returns null or fails, so the whole remaining input
			// becomes one sequence.
			while (!endOfSequence) {
				try {
					tempString = reader.readLine();
				} catch (IOException e) {
					tempString = null;
				}
				if (tempString == null) {
					endOfSequence = true;
					endOfFile = true;
				} else {
					bytesRead = bytesRead + tempString.length();
					// Each line is trimmed and joined without a separator, so line breaks never
					// reach the sequence.
					seqBuffer.append(tempString.trim());
				}
			}
			data = new String(seqBuffer.toString());
		}
		return data;
	}
}
