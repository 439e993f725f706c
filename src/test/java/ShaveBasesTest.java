/*
 * Checks that a base shave of 4 cuts AAAC from AAACCCGGGT. That leaves CCGGGT, of length 6, with
 * codons CCG and GGT and no AAA.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ShaveBasesTest {

  @Test
  public void baseShaveCutsTheFront() throws Exception {
    FrameIn in = Gui.start();
    File f = Gui.input("x.fasta", ">a\nAAACCCGGGT\n");
    // Only the count is typed; the unit list keeps its default.
    FrameOut out = Gui.analyse(in, f, () -> in.txtShaveCt.setText("4"));
    File folder = new File(f.getParentFile(), "x");
    Gui.save(out, folder, "stats");
    assertTrue(Gui.read(new File(folder, "stats-SEQUENCES.txt")).contains(" Length: 6\n"));
    String codons = Gui.read(new File(folder, "stats-CODONS.txt"));
    assertEquals("1.0", Gui.count(codons, "CCG"));
    assertEquals("1.0", Gui.count(codons, "GGT"));
    assertEquals("0.0", Gui.count(codons, "AAA"));
  }
}
