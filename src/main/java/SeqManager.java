import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** This class manages the HashMap (mapSequences) holding Seqs by their Ids. */
class SeqManager {

    /** The map to hold the Seqs of the sequenceObjects. */
    private HashMap mapSequences;

    public SeqManager() {
        mapSequences =  new HashMap();
    }

    /** @return the list of Seqs */
    public List getList() {
        // A new list each call. Its order follows the HashMap and is unspecified.
        Collection collectionSequences = mapSequences.values();
        return new ArrayList(collectionSequences);
    }

    /** @return the map to hold the Seqs of the sequenceObjects. */
    public HashMap getMap() {
        // A shallow copy: adding or removing entries does not affect the manager, but the Seqs are
        // shared.
        return new HashMap(mapSequences);
    }

    /** @return the Seq from the map by its id. */
    public Seq getSeq(String id) {
        return (Seq) mapSequences.get(id);
    }

    public int getSeqCount() {
        return mapSequences.size();
    }

    /** @return the length of the sequence corresponding the Seq id. */
    public int getSeqLength(String id) {
        // An unknown id throws NullPointerException.
        return ((Seq) mapSequences.get(id)).getLength();
    }

    /** @return a string listing all Seq ids */
    public String getSeqList() {
        
        // Ids come out in HashMap order, which is unspecified.
        Iterator iteratorIds = mapSequences.keySet().iterator();
        
        StringBuffer buffer = new StringBuffer();
        
        while (iteratorIds.hasNext()) {
            String id = (String) iteratorIds.next();
            buffer.append(id + '\n');
        }
        return new String(buffer.toString());
    }

    /** @return a string listing all Seq ids and the length of of each sequence */
    public String getSeqListWithLengths() {

        Collection collectionSequences = mapSequences.values();

        Iterator iteratorSeqs = new ArrayList(collectionSequences).iterator();

        Seq seq;
        StringBuffer buffer = new StringBuffer();

        while (iteratorSeqs.hasNext()) {
            seq = (Seq) iteratorSeqs.next();
            buffer.append(seq.getId());
            buffer.append(" Length: " + seq.getLength());
            buffer.append('\n');
        }
        return new String(buffer.toString());
    }

    /**
     * Stores a copy keyed by its id, replacing any Seq with the same id. The copy has no position
     * indices.
     */
    public void setSeq(Seq seq) {
        Seq newSeq = new Seq(seq);
        mapSequences.put(newSeq.getId(), newSeq);
    }

}
