import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Sifts, sorts, ranks and writes the bases, codons, k-mers and sequences held by mapManager to
 * four text files. Each file is named from the output folder, the file base and a suffix such as
 * "-CODONS".
 */
class OutProcessor implements Runnable {


	Variables variables;
	MapManager mapManager;



	public OutProcessor(MapManager manager, Variables settings) {
		
		variables = settings;
		mapManager = manager;



	}




	/****************************************************************/
	// METHODS THAT RETURN REQUESTED COMPARATORS
	/****************************************************************/

	public Comparator getComparator(int type, boolean reverse) {

		Comparator comp;

		// Code 1 and any unlisted code fall back to symbol order, so an unknown setting never
		// fails.
		switch (type) {

			case Constants.bySYMBOL:	comp = new SymbolComp(reverse);
				break;

			case Constants.byCOUNT: comp = new OccurComp(reverse);
				break;	
			case Constants.byEXPECTEDCOUNT: comp = new ExpOccurComp(reverse);
				break;
			case Constants.byFREQUENCY: comp = new ObsFreqComp(reverse);
				break;
			case Constants.byEXPECTEDFREQUENCY: comp = new ExpFreqComp(reverse);
				break;
			case Constants.byZSCORE: comp = new ZScoreComp(reverse);
				break;
			case Constants.byORDER: comp = new SeqOrdComp(reverse);
				break;
			case Constants.byRATIO: comp = new RatioComp(reverse);
				break;

			default: comp = new SymbolComp(reverse);
				break;

		} // close switch

		return comp;

	} // close getComparator()




	/****************************************************************/
	// WRITES OUTPUT TO FILE
	/****************************************************************/


	private void outToFile(List outList, String listType) throws IOException {



		File outputFolder = variables.getOutputFolder();
		String outputFileBase = variables.getOutputFileBase();

		// set up output file name
		String outputPath = new String(	outputFolder.getAbsolutePath() +
							File.separatorChar +
							outputFileBase);



		//****************************************
		// APPEND SUMMARY AND WRITE FILE

		outList.add(summary());
		// For file base "run1", the codons go to "<output folder>/run1-CODONS.txt".
		ResultOutput.collectionToFile(	new String(outputPath + listType + ".txt"), outList);


	} // close outToFile()




	/****************************************************************/
	// PROCESSES THE CODONS (i.e. SIFT & SORT) WHEN NEEDED
	/****************************************************************/

	private List processCodons() {
	
	
		// get codon list
		List codonList = mapManager.getCList();
		List tempList;
		//****************************************
		// VALUE SIFT
		if ( variables.getSiftCodonsByValue() ) {

			tempList = siftCodonValues(codonList);	
			codonList = tempList;

		}  // close value SIFT

		
		//****************************************
		// STRING SIFT
		if ( variables.getSiftCodonsBySymbol() ) {

			tempList = siftCodonSymbols(codonList);	
			codonList = tempList;

		}  // close string SIFT

		
		//****************************************
		// VALUE SORT
		if ( variables.getSortCodonsByValue() ) {

			// When both sort flags are set, value sort wins and symbol sort never runs. Sifting
			// first means only the kept codons are sorted.
			sortCodonValues(codonList);

		}

		//****************************************
		// STRING SORT
		else if ( variables.getSortCodonsBySymbol() ) {


			sortCodonSymbols(codonList);

		} // close string sort
		
		// Ranks are assigned after sifting and sorting, so rank 1 is the first line of the final
		// output and ranks have no gaps.
		setRanks(codonList);
		return codonList;
				


	} // close processCodons()





	/****************************************************************/
	// PROCESSES THE K-MERS (i.e. SIFT & SORT) WHEN NEEDED
	/****************************************************************/

	private List processKgrams() {
	
	
		// get k-gram list
		List kGramList = mapManager.getKList();

		List tempList;


		//****************************************
		// VALUE SIFT
		if ( variables.getSiftKgramsByValue() ) {

			tempList = siftKgramValues(kGramList);	
			kGramList = tempList;

		}  // close value SIFT
		
		//****************************************
		// STRING SIFT
		if ( variables.getSiftKgramsBySymbol() ) {

			tempList = siftKgramSymbols(kGramList);	
			kGramList = tempList;

		}  // close string SIFT

		
		//****************************************
		// VALUE SORT
		if ( variables.getSortKgramsByValue() ) {

			// As with codons, value sort wins over symbol sort, and the sort sees only the kept
			// k-grams.
			sortKgramValues(kGramList);

		}

		//****************************************
		// STRING SORT
		else if ( variables.getSortKgramsBySymbol() ) {


			sortKgramSymbols(kGramList);

		} // close string sort
		
		setRanks(kGramList);
		return kGramList;
				


	} // close processKgrams()



	/****************************************************************/
	// PROCESSES THE SEQUENCES (i.e. SORT) WHEN NEEDED
	/****************************************************************/

	private List processSeqs() {
	
	
		// get sequence list
		List seqList = mapManager.getSList();


		//****************************************
		// SORT DUMMY COMPARATOR (to sort by sequence order)
		Comparator seqComp = new SeqOrdComp();
		// This sorts the list returned by mapManager in place.
		Collections.sort(seqList, seqComp);

		return seqList;
			
				


	} // close processSeqs()


	public void run() {

		// Lowest priority lets other threads run ahead of this output work.
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		// create sorted and sifted codons and kgrams lists
		List codonList = processCodons();
		List kGramList = processKgrams();
	       	List seqList = processSeqs();	
		List baseList = mapManager.getBList();


		// One IOException ends the writing, so files after the failing one are not written and the
		// error is only printed.
		try {

			//****************************************
			// CREATE RANKED BASES LIST
			outToFile(baseList, "-BASES");


			//****************************************
			// CREATE RANKED CODONS LIST
			Codon.setHeaderOut(true);
			outToFile(codonList, "-CODONS");
			
			
			//****************************************
			// CREATE RANKED KGRAMS LIST
			Kgram.setHeaderOut(true);
			outToFile(kGramList, "-KMERS");

			//****************************************
			// CREATE SEQ LIST
			outToFile(seqList, "-SEQUENCES");

		} // close try
		catch(IOException e) {

			System.out.println("Exception" + e + " thrown trying to write to file");	

		} // close IO catch


	} // close run()
	
	/**
	 * Numbers the list from 1 in iteration order. Every element must be a Polygram or the cast
	 * fails.
	 */
	private void setRanks(List polygramList) {

		int rank = 1;

		Polygram polygram;
		Iterator iterator = polygramList.iterator();
		
		while ( iterator.hasNext() ) {
			
			polygram = (Polygram) iterator.next();	
			polygram.setRank(rank++);
		
		}


	} // close setRanks()



	/****************************************************************/
	// SIFTS THE CODONS w/r/t STRING WHEN NEEDED
	/****************************************************************/

	private ArrayList siftCodonSymbols( List originalList){

		String[] codonSiftStrings = variables.getSiftCodons();
		boolean codonStringSiftInclusive = variables.getCodonStringSiftInclusive();

		ArrayList siftedList = new ArrayList();

		// Duplicate sift strings collapse in the set. Symbols are trimmed by getSymbol, so a sift
		// string with surrounding spaces never matches. With no sift strings, inclusive mode keeps
		// nothing and exclusive mode keeps everything.
		HashSet siftStringSet = new HashSet();

		int i; // loop variable


		//****************************************
		// STORE THE SIFT STRINGS IN A SET FOR THE SIFT
		for ( i=0; i<codonSiftStrings.length; i++){

			siftStringSet.add(codonSiftStrings[i]);

		}

		
		//****************************************
		// ITERATE THROUGH THE LIST AND ADD APPRO CODONS TO SIFTED LIST
		Codon codon;
		ListIterator iterator = originalList.listIterator();


		while ( iterator.hasNext() ) {

			codon = (Codon) iterator.next();

			// At most one branch can add a codon, so each appears at most once and the original
			// order is kept.
			if (codonStringSiftInclusive && siftStringSet.contains(codon.getSymbol()) ) {


				siftedList.add(codon);

			}

			else if ( !codonStringSiftInclusive && !siftStringSet.contains(codon.getSymbol()) ) {

				siftedList.add(codon);

			}


		} // close while()

		return siftedList;		
				
	} // close siftCodonSymbols()



	/****************************************************************/
	// SIFTS THE CODONS w/r/t THEIR VALUES WHEN NEEDED
	/****************************************************************/

	private ArrayList siftCodonValues( List originalList){

		ArrayList siftedList = new ArrayList();

		Vector codonSiftValParamVector = variables.getCodonSiftValParamVector();
		SftValParam codonSiftValueParameter;

		boolean add;
		boolean isCodonSiftAnd = false;

		int i;
		int size =codonSiftValParamVector.size();

		
		//****************************************
		// ITERATE THROUGH THE LIST AND ADD APPRO CODONS TO SIFTED LIST
		Codon codon;
		ListIterator iterator = originalList.listIterator();

		// The vector must hold at least one parameter, because elementAt(0) throws on an empty
		// vector. Only this first parameter's sign decides include or exclude for every range.
		SftValParam tempParam = (SftValParam) codonSiftValParamVector.elementAt(0);


		// Here include keeps a codon that lies in any range, and exclude keeps a codon only if it
		// lies in none.
		boolean include = ( tempParam.getSiftSign() == 1) ;

		//****************************************
		// AND ::: ALL CONDITIONS THE SAME


		if (isCodonSiftAnd) {

			while ( iterator.hasNext() ) {

				codon = (Codon) iterator.next();

				if (include) {	// add if in ALL ranges
					
					add = true;

					for (i=0; i<size; i++) {

						codonSiftValueParameter = (SftValParam) codonSiftValParamVector.elementAt(i);	
						if ( !valueInRange(codonSiftValueParameter, codon)) add = false;
		
					} // close sift parameter for

				} // close if include

				else {	// add if outside ANY range




					add = false;

					for (i=0; i<size; i++) {

						codonSiftValueParameter = (SftValParam) codonSiftValParamVector.elementAt(i);	
						if ( !valueInRange(codonSiftValueParameter, codon)) add = true;
		
					} // close sift parameter for



				}  // close else exclude


				if (add) siftedList.add(codon);

		} // close while()

		} // close isCodonSiftAnd 

		else {


		//****************************************
		// OR ::: NOT ALL CONDITIONS THE SAME 



		while ( iterator.hasNext() ) {

				codon = (Codon) iterator.next();

				if (include) {	// add if in ANY range
					
					add = false;

					for (i=0; i<size; i++) {

						codonSiftValueParameter = (SftValParam) codonSiftValParamVector.elementAt(i);	
						if ( valueInRange(codonSiftValueParameter, codon)) add = true;
		
					} // close sift parameter for

				} // close if include

				else {	// add if NOT in ANY range

					add = true;

					for (i=0; i<size; i++) {

						codonSiftValueParameter = (SftValParam) codonSiftValParamVector.elementAt(i);	
						if ( valueInRange(codonSiftValueParameter, codon)) add = false;
		
					} // close sift parameter for

				}  // close else exclude


				if (add) siftedList.add(codon);

			} // close while


		} // close OR branch
		

		return siftedList;		
				
	} // close siftCodonValues()




	/****************************************************************/
	// SIFTS THE K-MERS w/r/t STRING WHEN NEEDED
	/****************************************************************/

	private ArrayList siftKgramSymbols( List original ){

		String[] kGramSiftStrings = variables.getSiftKgrams();
		boolean kGramStringSiftInclusive = variables.getKgramStringSiftInclusive();

		ArrayList siftedList = new ArrayList();

		HashSet siftStringSet = new HashSet();

		int i; // loop variable


		//****************************************
		// STORE THE SIFT STRINGS IN A SET FOR THE SIFT
		for ( i=0; i<kGramSiftStrings.length; i++){

			siftStringSet.add(kGramSiftStrings[i]);

		}
		
		//****************************************
		// ITERATE THROUGH THE LIST AND ADD APPRO KS TO SIFTED LIST
		Kgram kgram;
		ListIterator iterator = original.listIterator();


		while ( iterator.hasNext() ) {

			kgram = (Kgram) iterator.next();

			// The same matching rules apply as for codon symbols: exact trimmed match, and an
			// empty string set keeps all or nothing.
			if (kGramStringSiftInclusive && siftStringSet.contains(kgram.getSymbol()) ) {


				siftedList.add(kgram);

			}

			else if ( !kGramStringSiftInclusive && !siftStringSet.contains(kgram.getSymbol()) ) {

				siftedList.add(kgram);

			}


		} // close while()


		try {

			// Pauses briefly. An interrupt is swallowed, which clears the thread's interrupt
			// status and lets processing continue.
			java.lang.Thread.currentThread().sleep(1);

		} // close try
		catch(InterruptedException e) {

		} // close InterruptedException catch()



		return siftedList;		
				
	} // close siftKgramSymbols()




	/****************************************************************/
	// SIFTS THE K-MERS w/r/t THEIR VALUES WHEN NEEDED
	/****************************************************************/

	private List siftKgramValues( List original){

		Vector kGramSiftValParamVector = variables.getKgramSiftValParamVector();
		SftValParam kGramSiftValueParameter;


		boolean add;

		int size = kGramSiftValParamVector.size();
		// The same rule applies as for codons: an empty vector throws here, and only the first
		// parameter's sign chooses include or exclude.
		SftValParam tempParam = (SftValParam) kGramSiftValParamVector.elementAt(0);


		boolean include = ( tempParam.getSiftSign() == 1) ;
		List siftedList = new ArrayList();

		//****************************************
		// ITERATE THROUGH THE LIST AND ADD APPRO KS TO SIFTED LIST
		Kgram kgram;
		ListIterator iterator = original.listIterator();


		while ( iterator.hasNext() ) {

			kgram = (Kgram) iterator.next();

			if (include) {	// add if in ANY range
				
				add = false;

				for (int i=0; i<size; i++) {

					kGramSiftValueParameter = (SftValParam) kGramSiftValParamVector.elementAt(i);	
					if ( valueInRange(kGramSiftValueParameter, kgram)) add = true;
	
				} // close sift parameter for

				if (add) siftedList.add(kgram);


			} // close if include

			else {	// add if NOT in ANY range



				add = true;

				for (int i=0; i<size; i++) {

					kGramSiftValueParameter = (SftValParam) kGramSiftValParamVector.elementAt(i);	
					if ( valueInRange(kGramSiftValueParameter, kgram)) add = false;
	
				} // close sift parameter for

				if (add) siftedList.add(kgram);

			}  // close else exclude


		} // close while()


		try {

			java.lang.Thread.currentThread().sleep(1);

		} // close try
		catch(InterruptedException e) {

		} // close InterruptedException catch()

		return siftedList;		
				
	} // close siftKgramValues()




	/****************************************************************/
	// SORTS THE CODONS w/r/t SYMBOL WHEN NEEDED
	/****************************************************************/

	private void sortCodonSymbols( List codonList ) {

		// get appropriate comparator
		Comparator cComp = getComparator(variables.getCodonSortStringType(), variables.getReverseCodonStringSort());
		
		// sort codons
		Collections.sort(codonList, cComp);
		

	}

	/****************************************************************/
	// SORTS THE CODONS w/r/t VALUE WHEN NEEDED
	/****************************************************************/

	private void sortCodonValues( List codonList) {

		// get appropriate comparator	
		Comparator cComp = getComparator(variables.getCodonSortValueType(), variables.getReverseCodonValueSort());
		
		// sort codons
		Collections.sort(codonList, cComp);
		

	}



	/****************************************************************/
	// SORTS THE K-MERS w/r/t SYMBOL WHEN NEEDED
	/****************************************************************/

	private void sortKgramSymbols( List kGramList ){

		// get appropriate comparator
		Comparator kComp = getComparator(variables.getKgramSortStringType(), variables.getReverseKgramStringSort());
		
		// sort kgrams
		Collections.sort(kGramList, kComp);
		
		try {

	               // Same short pause, with the interrupt swallowed.
	               java.lang.Thread.currentThread().sleep(2);

		} // close try
		catch(InterruptedException e) {

		} // close InterruptedException catch()


	}


	/****************************************************************/
	// SORTS THE K-MERS w/r/t VALUE WHEN NEEDED
	/****************************************************************/

	private void sortKgramValues( List kGramList) {

		// get appropriate comparator	
		Comparator kComp = getComparator(variables.getKgramSortValueType(),variables.getReverseKgramValueSort());
		
		// sort kgrams
		Collections.sort(kGramList, kComp);		
		
		try {

               		java.lang.Thread.currentThread().sleep(2);

		} // close try
		catch(InterruptedException e) {

		} // close InterruptedException catch()


	}



	/****************************************************************/
	// CREATES SUMMARY OF ANALYSIS
	/****************************************************************/



	private String summary() {


		String[] exclusionKeywords;
		boolean shave;




		//**********************************************
		// set up the summary

		StringBuffer summary = new StringBuffer();

                summary.append("****************************************************\n\n");

		Date today = new Date();
		
		summary.append(today.toString() + '\n');

		summary.append("Frequency Analysis of Sequences in file: " + variables.getInputFileName() + '\n');

		summary.append("Analysis of Codons (length = " + variables.getCodonLength() + ") and " + variables.getKgramLength() + "-mers");

		summary.append(" phase = " + variables.getKgramPhase() + '\n');


		// A null or empty keyword array adds no exclusion lines.
		if ((exclusionKeywords = variables.getExclusionKeywords()) != null) {

			int count = exclusionKeywords.length;


			if (count > 0) {	// exclusion keywords in use


				summary.append("Excluding sequences with description line containing keywords:\n");


				for ( int i=0; i <count; i++) {

					summary.append(exclusionKeywords[i] + '\n');

				}

			} // close count > 0
		} // close non-null exclusion keywords



		shave = variables.getShaveAll();


		if (shave) {	// shave all used
			
			summary.append("Excluding the first " + variables.getNumBasesShaveAll() + " bases of each sequence\n");

		} // close shave all


		summary.append("\n\n");



		summary.append(mapManager.getSeqCount()	+ " seqs" + '\n');


		summary.append(mapManager.getBaseCount()  + " bases" + '\n');


		// These totals come from static counters on Codon and Kgram, not from the sifted lists
		// written above.
		summary.append(Codon.getTotalOccurrenceCount() + " codons" + '\n');


		summary.append(Kgram.getTotalOccurrenceCount() + " kgrams" + '\n');


		return new String(summary.toString());


	} // close summary()


	/****************************************************************/
	// METHOD USED BY THE SIFT FCNS
	/****************************************************************/

	private boolean valueInRange(SftValParam parameter, Polygram poly){


		double value;

		double min;
		double max;


		int siftType = parameter.getSiftType();

		// The sign of the sift type is ignored, so 12 and -12 read the same value. Any unlisted
		// type, 11 included, tests the raw occurrence count.
		switch (siftType) {
			
			case Constants.byEXPECTEDCOUNT: 
			// Each getter recalculates its value before returning it, so every range check pays
			// that cost again.
			case Constants.REMOVEbyEXPECTEDCOUNT: value = poly.getExpectedCount();
				break;
			case Constants.byFREQUENCY: 
			case Constants.REMOVEbyFREQUENCY: value = poly.getObservedFrequency();
				break;
			case Constants.byEXPECTEDFREQUENCY: 
			case Constants.REMOVEbyEXPECTEDFREQUENCY: value = poly.getExpectedFrequency();
				break;
			case Constants.byZSCORE: 
			case Constants.REMOVEbyZSCORE: value = poly.getZscore();
				break;
			case Constants.byRATIO: 
			case Constants.REMOVEbyRATIO: value = poly.getRatio();
				break;
			default: value = poly.getOccurrenceCount();

		} // close switch

		// Both bounds are exclusive, so a value equal to min or max is out of range. With min 2
		// and max 5, the values 2 and 5 fail and 3 passes.
		min = parameter.getMinValue();
		
		// Constants.MIN marks an unbounded minimum
		if (min == Constants.MIN ) 

			return (value < parameter.getMaxValue());

		max = parameter.getMaxValue();



		// Constants.MAX marks an unbounded maximum
		if (max == Constants.MAX ) 

			return (value > parameter.getMinValue());



		return (value > parameter.getMinValue() && value < parameter.getMaxValue());

	} // close valueInRange()


} // close OutProcessor
