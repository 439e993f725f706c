/*
 * Builds and runs a Swing input window that collects the settings for a frequency analysis run:
 * input file, exclusion keywords, shave count and unit, codon length, k-mer length and phase, the
 * ignore-missing flag, and the codons and k-mers to locate. The no-argument constructor places
 * every component with absolute bounds and routes all seven buttons through one SymAction
 * listener. The three-argument constructor then loads starting values from Variables, fills the
 * panels and derives the k-mer split. SymAction calls updateDisplay after every button handler, so
 * the text fields are always rewritten from the stored UI* fields. Start validates the fields,
 * copies the locate list models into arrays, re-derives the split and hands off to the Messenger,
 * which reads the results through the getters.
 */
import com.symantec.itools.javax.swing.borders.BevelBorder;
import com.symantec.itools.javax.swing.borders.CompoundBorder;
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.borders.MatteBorder;
import com.symantec.itools.javax.swing.borders.SoftBevelBorder;
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class FrameIn extends JFrame {
	/**
	 * textRed colours the panel heading labels and textBlue the descriptive labels.
	 */
	public Color textRed = new Color(190, 16, 60);
	public Color textBlue = new Color(102, 102, 153);

	/**
	 * Rebuilt by setInputFileFilters each time the file dialog opens.
	 */
	protected Filefilter[] filter;
	protected File UIinputFile;
	/**
	 * Gates the start button. The file chooser sets it, and prepFilePanel overwrites it after
	 * every button press with whether UIinputFile is an existing regular file.
	 */
	protected boolean inputFileSelected;

	protected boolean UIshaveAll;
	protected boolean UIignoreMissingKmers;

	/**
	 * Read here at construction and read again in initializeForInput.
	 */
	protected String[] supportedInputFileTypes = InFileManager.getSupportedInputFileTypes();

	protected String[] UIexclusionKeywords;
	protected String[] UIlocateCodons;
	protected String[] UIlocateKgrams;
	/**
	 * Set by validateSpecs when the codon length, k-mer length or phase changes. While
	 * needUpdateCodonsDialog is set, the codons handler builds a fresh dialog instead of reusing
	 * the old one.
	 */
	protected boolean needUpdateKgramsDialog = false;
	protected boolean needUpdateCodonsDialog = false;

	protected String[] UIalphabet;

	protected int UIcodonLength;
	protected int UIkGramLength;
	protected int UIkGramPhase;
	protected int UInumShaveAll;
	/**
	 * Index into the shave unit list: 0 is bases, 1 is codons.
	 */
	protected int UIshaveParameter;

	/**
	 * Derived from the codon length, k-mer length and phase by calculateSpecs. They describe a
	 * k-mer as leading bases, whole codons and trailing bases.
	 */
	protected int numLeadingBases;
	protected int numCodons;
	protected int numTrailingBases;

	DlgCodons dlgLocateCodons;
	DlgKgrams dlgLocateKgrams;

	JList listLocateKgrams = new JList();
	/**
	 * Shared with the locate dialogs through setSelectedListModel, so selections made there land
	 * here. Start copies them into UIlocateKgrams and UIlocateCodons.
	 */
	StringListModel locateKgramsListModel = new StringListModel();

	JList listLocateCodons = new JList();
	StringListModel locateCodonsListModel = new StringListModel();

	protected Messenger messenger;

	protected AttentionDialog attention;

	/**
	 * Keeps addNotify from adding the insets more than once.
	 */
	boolean frameSizeAdjusted = false;

	public FrameIn() {
		try {
			// A failure is ignored and the default look and feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}

		// Closing is handled by WindowListen, which asks for confirmation first.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		// With no layout manager, every component below needs its own setBounds call.
		getContentPane().setLayout(null);

		getContentPane().setBackground(java.awt.Color.lightGray);
		// This size is meant as the content area; addNotify later grows the frame by the insets
		// and menu bar.
		setSize(387, 550);
		setVisible(false);
		panelFile.setBorder(bevelBorder1);
		panelFile.setLayout(null);
		getContentPane().add(panelFile);
		panelFile.setBounds(1, 80, 383, 101);
		labelFile.setHorizontalTextPosition(SwingConstants.CENTER);
		labelFile.setHorizontalAlignment(SwingConstants.CENTER);
		labelFile.setBorder(lineBorder1);
		labelFile.setText("FILE");
		panelFile.add(labelFile);
		labelFile.setForeground(textRed);
		labelFile.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		labelFile.setBounds(13, 21, 75, 17);
		txtFile.setText("select data file");
		txtFile.setEnabled(false);
		panelFile.add(txtFile);
		txtFile.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		txtFile.setBounds(14, 48, 348, 15);
		btnFileChange.setBorder(bevelBorder1);
		btnFileChange.setText("select");
		btnFileChange.setActionCommand("select");
		panelFile.add(btnFileChange);
		btnFileChange.setBackground(new java.awt.Color(204, 204, 204));
		btnFileChange.setForeground(java.awt.Color.blue);
		btnFileChange.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnFileChange.setBounds(285, 70, 77, 17);
		panelExclude.setBorder(bevelBorder1);
		panelExclude.setLayout(null);
		getContentPane().add(panelExclude);
		panelExclude.setBounds(1, 182, 383, 136);
		labelExclude.setHorizontalTextPosition(SwingConstants.CENTER);
		labelExclude.setHorizontalAlignment(SwingConstants.CENTER);
		labelExclude.setBorder(lineBorder1);
		labelExclude.setText("EXCLUDE");
		panelExclude.add(labelExclude);
		labelExclude.setForeground(textRed);
		labelExclude.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		labelExclude.setBounds(15, 25, 75, 17);
		labelExclude2.setText("from the fronts of all sequences;");
		panelExclude.add(labelExclude2);
		labelExclude2.setForeground(textBlue);
		labelExclude2.setBounds(101, 56, 230, 17);
		labelExclude3.setText("all sequences containing keywords (comma separated):");
		labelExclude3.setLabelFor(txtShaveCt);
		panelExclude.add(labelExclude3);
		labelExclude3.setForeground(textBlue);
		labelExclude3.setBounds(22, 83, 348, 14);
		panelExclude.add(txtExclusionKeywords);
		txtExclusionKeywords.setBounds(14, 106, 348, 19);
		panelExclude.add(txtShaveCt);
		txtShaveCt.setBounds(127, 26, 43, 22);
		scrlListShaveParameter.setOpaque(true);
		panelExclude.add(scrlListShaveParameter);
		scrlListShaveParameter.setBounds(178, 24, 94, 26);
		listShaveParameter.setModel(listModelShaveParameter);
		// Shows one row at a time. The selected index becomes UIshaveParameter; initializeForInput
		// later replaces these two items with upper-case ones.
		listShaveParameter.setVisibleRowCount(1);
		scrlListShaveParameter.getViewport().add(listShaveParameter);
		listShaveParameter.setFont(new java.awt.Font("DialogInput", java.awt.Font.PLAIN, 12));
		listModelShaveParameter.add(0, "bases");
		listModelShaveParameter.add(1, "codons");
		btnShaveApply.setBorder(bevelBorder1);
		btnShaveApply.setText("apply");
		btnShaveApply.setActionCommand("apply");
		panelExclude.add(btnShaveApply);
		btnShaveApply.setForeground(java.awt.Color.blue);
		btnShaveApply.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnShaveApply.setBounds(287, 29, 74, 17);
		btnEditLocateCodons.setActionCommand("Codons");
		btnEditLocateKgrams.setActionCommand("K-mers");
		panelSpecs.setBorder(bevelBorder1);
		panelSpecs.setLayout(null);
		getContentPane().add(panelSpecs);
		panelSpecs.setBounds(1, 319, 383, 120);
		labelSpecs.setHorizontalTextPosition(SwingConstants.CENTER);
		labelSpecs.setHorizontalAlignment(SwingConstants.CENTER);
		labelSpecs.setBorder(lineBorder1);
		labelSpecs.setText("SPECS");
		panelSpecs.add(labelSpecs);
		labelSpecs.setForeground(textRed);
		labelSpecs.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		labelSpecs.setBounds(14, 24, 75, 17);
		lblKmerLength.setText("bases per kmer:");
		panelSpecs.add(lblKmerLength);
		lblKmerLength.setForeground(textBlue);
		lblKmerLength.setBounds(108, 45, 112, 13);
		lblCodonLength.setText("bases per codon:");
		panelSpecs.add(lblCodonLength);
		lblCodonLength.setForeground(textBlue);
		lblCodonLength.setBounds(104, 26, 112, 13);
		lblPhase.setText("kmer phase:");
		lblPhase.setForeground(textBlue);
		panelSpecs.add(lblPhase);
		lblPhase.setBounds(130, 64, 93, 13);
		panelSpecs.add(txtSpecsCodon);
		txtSpecsCodon.setBounds(224, 24, 39, 15);
		panelSpecs.add(txtSpecsKgram);
		txtSpecsKgram.setBounds(224, 44, 39, 15);
		panelSpecs.add(txtSpecsPhase);
		txtSpecsPhase.setBounds(224, 64, 39, 15);
		lblIgnoreMissing.setText("ignore missing kmers:");
		lblIgnoreMissing.setForeground(textBlue);
		panelSpecs.add(lblIgnoreMissing);
		lblIgnoreMissing.setBounds(74, 84, 160, 13);
		panelSpecs.add(chkIgnoreMissing);
		chkIgnoreMissing.setBounds(236, 82, 30, 20);
		btnSpecsApply.setBorder(bevelBorder1);
		btnSpecsApply.setText("apply");
		btnSpecsApply.setActionCommand("apply");
		panelSpecs.add(btnSpecsApply);
		btnSpecsApply.setForeground(java.awt.Color.blue);
		btnSpecsApply.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnSpecsApply.setBounds(287, 84, 74, 17);
		panelLocate.setBorder(bevelBorder1);
		panelLocate.setLayout(null);
		getContentPane().add(panelLocate);
		panelLocate.setBounds(1, 440, 383, 84);
		labelLocate.setHorizontalTextPosition(SwingConstants.CENTER);
		labelLocate.setHorizontalAlignment(SwingConstants.CENTER);
		labelLocate.setBorder(lineBorder1);
		labelLocate.setText("LOCATE");
		labelLocate.setLabelFor(panelLocate);
		panelLocate.add(labelLocate);
		labelLocate.setForeground(textRed);
		labelLocate.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		labelLocate.setBounds(14, 23, 75, 17);
		btnEditLocateCodons.setBorder(bevelBorder1);
		btnEditLocateCodons.setText("Codons");
		panelLocate.add(btnEditLocateCodons);
		btnEditLocateCodons.setForeground(java.awt.Color.blue);
		btnEditLocateCodons.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnEditLocateCodons.setBounds(151, 23, 80, 18);
		btnEditLocateKgrams.setBorder(bevelBorder1);
		btnEditLocateKgrams.setText("K-mers");
		panelLocate.add(btnEditLocateKgrams);
		btnEditLocateKgrams.setForeground(java.awt.Color.blue);
		btnEditLocateKgrams.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnEditLocateKgrams.setBounds(151, 49, 80, 18);
		panelTitle.setBorder(bevelBorder1);
		panelTitle.setLayout(null);
		getContentPane().add(panelTitle);
		panelTitle.setBounds(1, 0, 383, 79);
		labelTitle.setHorizontalTextPosition(SwingConstants.CENTER);
		labelTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelTitle.setBorder(lineBorder1);
		labelTitle.setText("FreqAnalysis");
		labelTitle.setOpaque(true);
		panelTitle.add(labelTitle);
		labelTitle.setForeground(new java.awt.Color(165, 37, 31));
		labelTitle.setFont(new java.awt.Font("Serif", 3, 24));
		labelTitle.setBounds(15, 12, 256, 50);
		btnStartProcess.setBorder(bevelBorder1);
		btnStartProcess.setText("start");
		btnStartProcess.setActionCommand("start");
		panelTitle.add(btnStartProcess);
		btnStartProcess.setForeground(java.awt.Color.blue);
		btnStartProcess.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnStartProcess.setBounds(291, 12, 72, 20);
		btnAbortProcess.setBorder(bevelBorder1);
		btnAbortProcess.setText("abort");
		btnAbortProcess.setActionCommand("start");
		panelTitle.add(btnAbortProcess);
		btnAbortProcess.setForeground(java.awt.Color.blue);
		btnAbortProcess.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
		btnAbortProcess.setBounds(290, 44, 72, 19);
		// Abort stays hidden until start succeeds.
		btnAbortProcess.setVisible(false);
		progressBar.setBorder(bevelBorder1);
		getContentPane().add(progressBar);
		progressBar.setBounds(1, 525, 383, 25);

		// A single listener dispatches on the event source for all buttons.
		SymAction listenAction = new SymAction();
		btnEditLocateCodons.addActionListener(listenAction);
		btnEditLocateKgrams.addActionListener(listenAction);
		btnFileChange.addActionListener(listenAction);
		btnStartProcess.addActionListener(listenAction);
		btnAbortProcess.addActionListener(listenAction);
		btnSpecsApply.addActionListener(listenAction);
		btnShaveApply.addActionListener(listenAction);

		WindowListen listenWindow = new WindowListen(this);
		addWindowListener(listenWindow);
	}

	public FrameIn(String pTitle, Messenger pMessenger, Variables pVariables) {
		// The layout must exist before the panels are filled. initializeForInput runs before
		// updateDisplay so the fields show the Variables values, and calculateSpecs derives the
		// split before the frame appears.
		this(); //constructor above
		setTitle(pTitle);
		messenger = pMessenger;
		initializeForInput(pVariables);
		updateDisplay();
		calculateSpecs();
		setVisible(true);
	}

	/**
	 * The messenger stays null here, as it does for the frame that main builds.
	 */
	public FrameIn(String sTitle) {
		this();
		setTitle(sTitle);
	}

	/**
	 * The size is read before super.addNotify because the insets are only meaningful once the peer
	 * exists. For example, a 387x550 size with insets of 30 top and 8 on the other sides becomes
	 * 403x588.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();

		super.addNotify();

		if (frameSizeAdjusted) {
			return;
		}
		frameSizeAdjusted = true;
		// Adjust size of frame according to the insets and menu bar
		Insets insets = getInsets();
		JMenuBar menuBar = getRootPane().getJMenuBar();
		int menuBarHeight = 0;
		if (menuBar != null) {
			menuBarHeight = menuBar.getPreferredSize().height;
		}
		setSize(
				insets.left + insets.right + size.width,
				insets.top + insets.bottom + size.height + menuBarHeight);
	}

	/**
	 * Tells the messenger to stop, then clears and hides the progress bar. Within this class, this
	 * is the only place that re-enables start.
	 */
	void btnAbortProcess_actionPerformed(java.awt.event.ActionEvent event) {
		messenger.abortInProcess();
		progressBar.setValue(0);
		progressBar.setVisible(false);
		progressBar.setEnabled(false);
		btnStartProcess.setEnabled(true);
		btnAbortProcess.setEnabled(false);
		btnAbortProcess.setVisible(false);
	}

	void btnEditLocateCodons_actionPerformed(java.awt.event.ActionEvent event) {
		// The dialog is reused unless none exists yet or the specs changed since it was built. A
		// new one gets the codon length, alphabet and shared selection model before
		// prepCodonListModel builds its choices.
		if (dlgLocateCodons == null || needUpdateCodonsDialog) {
			needUpdateCodonsDialog = false;
			dlgLocateCodons = new DlgCodons(this, "Locate Codons");
			dlgLocateCodons.setVisible(true);
			dlgLocateCodons.setNumBasesPerCodon(UIcodonLength);
			dlgLocateCodons.setAlphabet(this.UIalphabet);
			dlgLocateCodons.setSelectedListModel(locateCodonsListModel);
			dlgLocateCodons.prepCodonListModel();
		}
		dlgLocateCodons.setVisible(true);

	}

	void btnEditLocateKgrams_actionPerformed(java.awt.event.ActionEvent event) {
		// A new dialog is built on every press. It receives the split from the last
		// calculateSpecs, so spec edits that were never applied are not reflected.
		// variableSetComplete is called only after all the setters.
		dlgLocateKgrams = new DlgKgrams(this, "Locate Kgrams");
		//set parameters
		dlgLocateKgrams.setNumLeading(getNumLeadingBases());
		dlgLocateKgrams.setNumTrailing(getNumTrailingBases());
		dlgLocateKgrams.setNumCodons(getNumCodons());
		dlgLocateKgrams.setCodonLength(UIcodonLength);
		dlgLocateKgrams.setAlphabet(UIalphabet);
		dlgLocateKgrams.setSelectedListModel(locateKgramsListModel);

		dlgLocateKgrams.variableSetComplete();
		dlgLocateKgrams.setVisible(true);

	}

	void btnFileChange_actionPerformed(java.awt.event.ActionEvent event) {
		openInputFileDialog();
	}

	void btnShaveApply_actionPerformed(java.awt.event.ActionEvent event) {
		// Stores the parsed keywords, then the shave count and unit. A non-numeric count shows a
		// message.
		validateExclude();
		validateShave();
	}

	void btnSpecsApply_actionPerformed(java.awt.event.ActionEvent event) {
		// calculateSpecs also runs when validation fails. It then uses the unchanged stored
		// values, so the split stays consistent with them.
		validateSpecs();
		calculateSpecs();
	}

	void btnStartProcess_actionPerformed(java.awt.event.ActionEvent event) {
		// Runs left to right and stops at the first failure, so a spec error shows its own message
		// and then "Incomplete input". Start stays disabled until abort.
		if (inputFileSelected
			&& validateExclude()
			&& validateSpecs()
			&& validateShave()) {
			fixLocateKgrams();
			fixLocateCodons();
			// Specs changed without apply are split as apply splits them.
			calculateSpecs();
			btnAbortProcess.setEnabled(true);
			btnAbortProcess.setVisible(true);
			progressBar.setEnabled(true);
			progressBar.setValue(0);
			progressBar.setVisible(true);
			messenger.processInput();
			btnStartProcess.setEnabled(false);
			updateDisplay();
		} else {
			displayMessage("Incomplete input");
		}
	}

	/**
	 * Phase p is the 1-based base where the k-mer starts within a codon of length c. For c=3, k=8,
	 * p=2: leading=(3-1)%3=2, codons=(8-2)/3=2, trailing=8-6-2=0. For p=1: leading=0, codons=2,
	 * trailing=2. A codon length of zero would divide by zero; validateSpecs rejects zero.
	 */
	private void calculateSpecs() {
		numLeadingBases = (UIcodonLength - (UIkGramPhase - 1)) % UIcodonLength;
		numCodons = (UIkGramLength - (numLeadingBases)) / UIcodonLength;
		numTrailingBases = UIkGramLength - numCodons * UIcodonLength - numLeadingBases;
	}

	/**
	 * Returns true only when the user answers Yes and the frame has been disposed. An exception is
	 * printed and treated as not closing.
	 */
	boolean closeWindow() {
		try {
			Toolkit.getDefaultToolkit().beep();
			int reply = JOptionPane.showConfirmDialog(this,
					"Are you sure you want to exit?",
					"Frequency Analysis - Exit",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (reply == JOptionPane.YES_OPTION) {
				setVisible(false);
				dispose();
				return true;
			}
		} catch (Exception e) {
			System.out.println("Exception" + e + "thrown trying to close window");
		}
		return false;
	}

	private void displayMessage(String message) {
		attention = new AttentionDialog(this, message, true);
		attention.setEnabled(true);
		attention.setVisible(true);

	}

	private void fixLocateCodons() {
		// Trims the model and takes its items as the array that the getters return.
		locateCodonsListModel.trimToSize();
		UIlocateCodons = locateCodonsListModel.getItems();

	}

	private void fixLocateKgrams() {
		locateKgramsListModel.trimToSize();
		UIlocateKgrams = locateKgramsListModel.getItems();
	}

	public String[] getAlphabet() {
		return UIalphabet;
	}

	public int getCodonLength() {
		return UIcodonLength;
	}

	public String[] getExclusionKeywords() {
		return UIexclusionKeywords;
	}

	public boolean getIgnoreMissingKmers() {
		return UIignoreMissingKmers;
	}

	public File getInputFile() {
		return UIinputFile;
	}

	public int getKgramLength() {
		return UIkGramLength;
	}

	public int getKgramPhase() {
		return UIkGramPhase;
	}

	public String[] getLocateCodons() {
		return this.UIlocateCodons;
	}

	public String[] getLocateKgrams() {
		return this.UIlocateKgrams;
	}

	public int getNumCodons() {
		return numCodons;
	}

	public int getNumLeadingBases() {
		return numLeadingBases;
	}

	public int getNumShaveAll() {
		return UInumShaveAll;
	}

	public int getNumTrailingBases() {
		return numTrailingBases;
	}

	public StringListModel getSelectedCodonsListModel() {
		return locateCodonsListModel;
	}

	/**
	 * The type argument is not used.
	 */
	public StringListModel getSelectedKgramsListModel(int type) {
		return locateKgramsListModel;
	}

	public boolean getShaveAll() {
		return UIshaveAll;
	}

	public int getShaveParameter() {
		return UIshaveParameter;
	}

	private void initializeForInput(Variables variables) {
		UIalphabet = variables.getSAlphabet();
		UIinputFile = variables.getInputFile();
		UIcodonLength = variables.getCodonLength();
		UIkGramLength = variables.getKgramLength();
		UIkGramPhase = variables.getKgramPhase();
		UIignoreMissingKmers = variables.getIgnoreMissingKmers();
		supportedInputFileTypes = InFileManager.getSupportedInputFileTypes();

		// prepFilePanel, run next by updateDisplay, resets this from whether the Variables file
		// exists.
		inputFileSelected = false;

		// Replaces the "bases"/"codons" items set in the layout code; the indices 0 and 1 keep the
		// same meaning.
		String[] tempString = new String[2];
		tempString[0] = "BASES";
		tempString[1] = "CODONS";
		listModelShaveParameter.setItems(tempString);
	}

	public static void main(String args[]) {
		(new FrameIn()).setVisible(true);
	}

	private void openInputFileDialog() {
		setInputFileFilters();
		JFileChooser inFileChooser = new JFileChooser();
		// With a file rather than a directory, JFileChooser opens in the file's parent; with null,
		// it uses its default directory.
		inFileChooser.setCurrentDirectory(UIinputFile);
		for (int i = 0; i < filter.length; i++) {
			inFileChooser.addChoosableFileFilter(filter[i]);
		}
		int result = inFileChooser.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			UIinputFile = inFileChooser.getSelectedFile();
			inputFileSelected = true;
		} else {
			// Cancelling clears the flag, but prepFilePanel runs afterwards through SymAction. A
			// previously chosen file that still exists therefore counts as selected again.
			inputFileSelected = false;
		}
	}

	private String[] parseExclusionString(String inString) {
		// Empty tokens between adjacent commas are skipped, and an empty string yields a
		// zero-length array. For example, "ATG, TAA,,x" gives ATG, TAA and x.
		StringTokenizer tokenizer = new StringTokenizer(inString, ",");
		String[] exclusions = new String[tokenizer.countTokens()];
		int i = 0;
		while (tokenizer.hasMoreTokens()) {
			exclusions[i++] = tokenizer.nextToken().trim();
		}
		return exclusions;
	}

	private void prepFilePanel() {
		// isFile is false both for a missing path and for a directory.
		if (UIinputFile == null || !UIinputFile.isFile()) {
			txtFile.setText("none");
			inputFileSelected = false;
		} else {
			txtFile.setText(UIinputFile.getAbsolutePath());
			inputFileSelected = true;
		}
	}

	private void prepShavePanel() {
		// An empty count field is what validateShave reads as shaving off.
		if (UIshaveAll) {
			txtShaveCt.setText(String.valueOf(UInumShaveAll));
		} else {
			txtShaveCt.setText("");
		}

		listShaveParameter.setSelectedIndex(UIshaveParameter);

		if (UIexclusionKeywords != null) {
			StringBuffer exclusion = new StringBuffer();
			int len = UIexclusionKeywords.length;
			for (int i = 0; i < len; i++) {
				exclusion.append(UIexclusionKeywords[i] + ",");
			}
			// Drops the trailing comma. With one keyword "a", the buffer "a," becomes "a"; with
			// none, the buffer stays empty.
			if (exclusion.length() > 1) {
				exclusion.deleteCharAt(exclusion.length() - 1);
			}
			String exclusionString = exclusion.toString();
			txtExclusionKeywords.setText(exclusionString);
		} else {
			// validateExclude trims this text to empty, so it parses to a zero-length keyword
			// array.
			txtExclusionKeywords.setText("                   ");
		}
	}

	private void prepSpecsPanel() {
		txtSpecsCodon.setText(String.valueOf(UIcodonLength));
		txtSpecsKgram.setText(String.valueOf(UIkGramLength));
		txtSpecsPhase.setText(String.valueOf(UIkGramPhase));
		// Resets the field colours to black.
		txtSpecsCodon.setForeground(Color.black);
		txtSpecsKgram.setForeground(Color.black);
		txtSpecsPhase.setForeground(Color.black);
	}

	private void purgeLocateCodonsModel() {
		if (locateCodonsListModel != null) {
			locateCodonsListModel.removeAllElements();
		}
	}

	private void purgeLocateKgramsModel() {
		if (locateKgramsListModel != null) {
			locateKgramsListModel.removeAllElements();
		}
	}

	public void setInputFileFilters() {
		String extension;
		String description;
		// Builds one filter per supported type, in the same order.
		int num = supportedInputFileTypes.length;
		filter = new Filefilter[num];
		for (int i = 0; i < num; i++) {
			// For example, type "fa" gives extension ".fa" and description " .fa sequence data".
			extension = new String("." + supportedInputFileTypes[i]);
			description = new String(" " + extension + " sequence data");
			filter[i] = new Filefilter(extension, description);
		}

	}

	public void setVisible(boolean b) {
		if (b) {
			// The frame is moved to 50,50 every time it is shown.
			setLocation(50, 50);
		}
		super.setVisible(b);
	}

	private void updateDisplay() {
		// Every field is overwritten from the stored values, so edits that were never applied are
		// lost.
		prepFilePanel();
		prepSpecsPanel();
		prepShavePanel();
	}

	private boolean validateExclude() {
		boolean valid = true;
		// Trimmed text goes to parseExclusionString. This method always returns true.
		String inString = txtExclusionKeywords.getText().trim();
		UIexclusionKeywords = parseExclusionString(inString);
		return valid;
	}

	private boolean validateShave() {
		boolean valid = true;
		// Fields are reset first. Empty input, zero and non-numeric input all leave shaving off.
		// Non-numeric input shows a message and returns false, so start is refused.
		UInumShaveAll = 0;
		UIshaveAll = false;
		String ct = txtShaveCt.getText();
		// Only a truly empty field takes this branch. Whitespace alone trims to "" inside the try,
		// so parseInt fails and the user sees the message.
		if (ct.equals("")) {
			valid = true;
			UIshaveAll = false;
			UInumShaveAll = 0;
		} else {
			try {
				int numShave = Integer.parseInt(ct.trim());
				valid = true;
				if (numShave == 0) {
					UInumShaveAll = 0;
					UIshaveAll = false;
				} else {
					UInumShaveAll = numShave;
					UIshaveAll = true;
				}
				// The unit is read only when the count field holds a number.
				UIshaveParameter = listShaveParameter.getSelectedIndex();
			} catch (Exception e) {
				displayMessage("Non-numeric value input in exclude specification");
				valid = false;
			}
		}
		return valid;
	}

	private boolean validateSpecs() {
		boolean valid = true;
		try {
			int codonLength = Integer.parseInt(txtSpecsCodon.getText().trim());
			int kgramLength = Integer.parseInt(txtSpecsKgram.getText().trim());
			int phase = Integer.parseInt(txtSpecsPhase.getText().trim());
			// Enforces 1 <= phase <= codon length and k-mer length >= leading bases, which keeps
			// numCodons non-negative. For c=3: p=1 and p=3 need k>=1, and p=2 needs k>=2.
			if (codonLength <= 0 || kgramLength <= 0 || phase > codonLength || phase <= 0
				|| kgramLength < (codonLength - (phase - 1)) % codonLength) {
				displayMessage("Invalid Specification Values");
				valid = false;
			} else {
				// A new codon length empties the codon selections. A new k-mer length or phase
				// empties the k-mer selections. Both paths set both dialog flags.
				if (UIcodonLength != codonLength) {
					UIcodonLength = codonLength;
					needUpdateCodonsDialog = true;
					needUpdateKgramsDialog = true;
					this.purgeLocateCodonsModel();
				}
				if (kgramLength != UIkGramLength || phase != UIkGramPhase) {
					UIkGramLength = kgramLength;
					UIkGramPhase = phase;
					this.purgeLocateKgramsModel();
					needUpdateCodonsDialog = true;
					needUpdateKgramsDialog = true;
				}
				// The ignore-missing checkbox is read on every valid validation.
				UIignoreMissingKmers = this.chkIgnoreMissing.isSelected();
			}
		} catch (Exception e) {
			displayMessage("Non-numeric Specification Values");
			valid = false;
		}
		return valid;
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// Dispatches on object identity; the action command strings are not consulted.
			Object object = event.getSource();
			if (object == btnEditLocateCodons)
				btnEditLocateCodons_actionPerformed(event);
			else if (object == btnEditLocateKgrams)
				btnEditLocateKgrams_actionPerformed(event);
			else if (object == btnFileChange)
				btnFileChange_actionPerformed(event);
			else if (object == btnStartProcess)
				btnStartProcess_actionPerformed(event);
			else if (object == btnAbortProcess)
				btnAbortProcess_actionPerformed(event);
			else if (object == btnSpecsApply)
				btnSpecsApply_actionPerformed(event);
			else if (object == btnShaveApply)
				btnShaveApply_actionPerformed(event);
			// Runs after every button, so the fields always show what was stored or rejected.
			updateDisplay();
		}
	}

	/**
	 * Static, so it holds its frame through an explicit reference.
	 */
	static class WindowListen extends java.awt.event.WindowAdapter {
		private final FrameIn frame;

		WindowListen(FrameIn frame) {
			this.frame = frame;
		}

		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			// The messenger is told to exit only when the user confirmed and the frame was
			// disposed. The frame that main builds has none.
			if (frame.closeWindow() && frame.messenger != null) {
				frame.messenger.requestExit();
			}
		}
	}

	JPanel panelFile = new JPanel();
	JLabel labelFile = new JLabel();
	JTextField txtFile = new JTextField();
	JButton btnFileChange = new JButton();

	JPanel panelExclude = new JPanel();
	JLabel labelExclude = new JLabel();
	JLabel labelExclude2 = new JLabel();
	JLabel labelExclude3 = new JLabel();
	JTextField txtExclusionKeywords = new JTextField();
	/**
	 * Holds the shave count; empty or 0 means no shaving.
	 */
	JTextField txtShaveCt = new JTextField();
	JScrollPane scrlListShaveParameter = new JScrollPane();
	JList listShaveParameter = new JList();
	JButton btnShaveApply = new JButton();
	/**
	 * Shared by the panels, buttons and progress bar.
	 */
	BevelBorder bevelBorder1 = new BevelBorder();

	JPanel panelSpecs = new JPanel();
	JLabel labelSpecs = new JLabel();
	JLabel lblKmerLength = new JLabel();
	JLabel lblCodonLength = new JLabel();
	JLabel lblPhase = new JLabel();
	JTextField txtSpecsCodon = new JTextField();
	JTextField txtSpecsKgram = new JTextField();
	JTextField txtSpecsPhase = new JTextField();
	JLabel lblIgnoreMissing = new JLabel();
	JCheckBox chkIgnoreMissing = new JCheckBox();
	JButton btnSpecsApply = new JButton();
	JProgressBar progressBar = new JProgressBar();

	JPanel panelLocate = new JPanel();
	JLabel labelLocate = new JLabel();
	JButton btnEditLocateCodons = new JButton();
	JButton btnEditLocateKgrams = new JButton();
	/**
	 * Outlines the panel heading labels.
	 */
	LineBorder lineBorder1 = new LineBorder();

	JPanel panelTitle = new JPanel();
	JLabel labelTitle = new JLabel();
	JButton btnStartProcess = new JButton();
	JButton btnAbortProcess = new JButton();
	StringListModel listModelShaveParameter = new StringListModel();
	MatteBorder matteBorder1 = new MatteBorder();
	CompoundBorder compoundBorder1 = new CompoundBorder();
	SoftBevelBorder softBevelBorder1 = new SoftBevelBorder();
}
