/*
 * Checks that a 9000-character header loses neither its record nor the one before. Both are
 * counted, with 12 bases and 4 codons; no 7-mer fits in six bases.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class LongFastaHeaderTest {

  @Test
  public void aHeaderLongerThanTheReadBufferKeepsItsRecordAndTheOneBefore() throws Exception {
    File f = Gui.input("x.fasta", ">s1\nATGAAA\n>s2 " + "x".repeat(9000) + "\nATGTTT\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "x");
    String seqs = Gui.saveAs(out, folder, "stats", "-SEQUENCES.txt");
    assertTrue(seqs.endsWith("\n2 seqs\n12 bases\n4.0 codons\n0.0 kgrams\n"));
  }
}
