/*
 * Checks exclusion settings: a keyword matched without regard to case drops a whole record, and a
 * codon shave cuts the front of each kept sequence.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ExcludeTest {

  @Test
  public void keywordDropsSequencesAndCodonShaveCutsFronts() throws Exception {
    FrameIn in = Gui.start();
    File f = Gui.input("x.fasta", ">keep1 Plain\nAAACCCGGGTTT\n>drop SkipMe\nAAAAAAAAA\n"
        + ">short\nATGCA\n");
    FrameOut out = Gui.analyse(in, f, () -> {
      in.txtExclusionKeywords.setText("skipme");
      in.txtShaveCt.setText("2");
      // Index 1 shaves by codons, so 2 means 6 bases. AAACCCGGGTTT keeps GGGTTT, of length 6, so
      // GGG counts 1 and AAA counts 0.
      in.listShaveParameter.setSelectedIndex(1);
    });
    File folder = new File(f.getParentFile(), "x");
    Gui.save(out, folder, "stats");
    String seqs = Gui.read(new File(folder, "stats-SEQUENCES.txt"));
    assertTrue(seqs.startsWith(" Seq: >keep1 Plain sequence 1 from x.fasta\n Length: 6\n*"));
    assertTrue(seqs.contains("keywords:\nskipme\nExcluding the first 6 bases of each sequence\n"));
    String codons = Gui.read(new File(folder, "stats-CODONS.txt"));
    assertEquals("1.0", Gui.count(codons, "GGG"));
    assertEquals("0.0", Gui.count(codons, "AAA"));
  }
}
