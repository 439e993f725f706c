/**
 * Class that represents a single locus (one position within a Seq).
 */

 
class Locus{

	/**
	 * A Locus is a fixed pair of a sequence reference and a position. The position is not checked
	 * against the sequence.
	 */
	private Seq seq;
	private int position;

// -----------------------------------------------------------// 
// Class constructor. Sets the seq and position of this Locus.
//-----------------------------------------------------------//
	public Locus(Seq seq, int position){
		this.seq = seq;
		this.position = position;
	}

//-----------------------------------------------------------// 
// Returns the position of this Locus.
//-----------------------------------------------------------//
	public int getPosition(){
		return position;
	}

//-----------------------------------------------------------// 
// Returns the seq of this Locus.
//-----------------------------------------------------------//
	public Seq getSeq(){
		return seq;
	}
	
//-----------------------------------------------------------// 
// Returns the String representation of this Locus.
//-----------------------------------------------------------//
	public String toString(){
		// seq must not be null, since its toString is called here.
		return new String(seq.toString()+" "+"; Position: "+position+" ");
	}
}
