import java.io.FileNotFoundException;

/**
 * Objects of this class read and process the sequences of an input file
 * requested by a client.
 */

class InProcessor implements Runnable {
	private Messenger messenger;
	private InFileManager fileManager;
	private Variables variables;
	private MapManager mapManager;
	private TallyHandler tallyHandler;

	public InProcessor(Messenger messenger, Variables v) {
		this.messenger = messenger;
		this.variables = v;
	}

	private void badFile() {
		System.out.println("File " + variables.getInputFile().getName() + " is not a valid readable file.");
	}

	/**
	 * This may be polled before run has built the file manager, and it returns 0 until then.
	 */
	public long getBytesRead() {
		if (fileManager == null) {
			return 0;
		} else {
			return fileManager.getBytesRead();
		}
	}

	// -----------------------------------------------------------//
	// Gets the percentage of the calculations that have been
	// completed. If the calculations haven't yet started, then a
	// value of 0.0 should be returned.
	// -----------------------------------------------------------//
	public double getCalculationProgress() {
		if (mapManager == null) {
			return 0.0;
		} else {
			return mapManager.getCalculationProgress();
		}
	}

	public MapManager getMapManager() {
		return mapManager;
	}

	// -----------------------------------------------------------//
	// Gets the current size of the data maps. If no mapManager has
	// yet been created, then a value of 0 should be returned.
	// -----------------------------------------------------------//
	public long getMapsSize() {
		if (mapManager == null) {
			return 0;
		} else {
			return mapManager.getMapsSize();
		}
	}

	private void ioError() {
		System.out.println(
				"IOException occurred while reading sequences from file " + variables.getInputFile().getName());
		System.out.println(" or while writing results to file.");
	}

	// Reads and tallies all sequences from the current input file
	private void readSequences() {
		boolean readingDone = false;
		String str;
		int t = 0;
		do {
			str = fileManager.readSequence();
			Seq currentSeq = fileManager.getCurrentSeq();
			// InFileManager sets endOfFile only on a call that returned an empty string. The
			// !readingDone test therefore never drops a sequence.
			readingDone = fileManager.endOfFile();
			// An empty string while endOfFile is still false means the sequence was excluded or
			// shaved away, and reading continues.
			if (str.length() != 0 && !readingDone) {
				tallyHandler.setSequence(currentSeq, str);
				tallyHandler.tallySequence();
			}
		} while (readingDone == false);
	}

	// -----------------------------------------------------------//
	// Starts the processing of the input files and sequences
	// ----------------------------------------------------------//
	public void run() {
		try {
			// The file is opened first, so that the maps are filled from a lower-case file's
			// alphabet and locate lists in its case.
			fileManager = new InFileManager(variables);
			if (fileManager.getCase() == Routines.CASE_LOWERCASE) {
				variables.setSAlphabet(Routines.changeCase(variables.getSAlphabet(), Routines.CASE_LOWERCASE));
				variables.setLocateCodons(Routines.changeCase(variables.getLocateCodons(), Routines.CASE_LOWERCASE));
				variables.setLocateKgrams(Routines.changeCase(variables.getLocateKgrams(), Routines.CASE_LOWERCASE));
			}
			// The maps must exist before reading, because tallying writes into them. calculate
			// runs only after every sequence has been tallied.
			mapManager = new MapManager(variables);
			tallyHandler = new TallyHandler(mapManager, variables);
			readSequences();
			messenger.changeProgressBarToProcess();
			mapManager.calculate();
			messenger.processInputComplete();
		} catch (FileNotFoundException fnfe) {
			// Only a missing or unopenable input file is handled here. Other runtime exceptions
			// propagate out of run.
			badFile();
		}
	}
}
