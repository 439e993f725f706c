/*
 * Checks that ticking only the ignore-missing box leaves out unseen 7-mers. The saved table then
 * holds just the three that occur, not all 16384.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class IgnoreMissingTest {

  @Test
  public void tickedBoxAloneKeepsOnlyOccurringKmers() throws Exception {
    FrameIn in = Gui.start();
    Gui.edt(() -> in.chkIgnoreMissing.setSelected(true));
    // 7-mer windows start every 3 bases: ATGAAAC, AAACCCG, CCCGGGT.
    File f = Gui.input("x.fasta", ">x\nATGAAACCCGGGTTT\n");
    FrameOut out = Gui.analyse(in, f);
    File folder = new File(f.getParentFile(), "x");
    String kmers = Gui.saveAs(out, folder, "stats", "-KMERS.txt");
    assertEquals(3, Gui.symbols(kmers).size());
    // Each present 7-mer occurs once.
    assertEquals("1.0", Gui.count(kmers, "AAACCCG"));
  }
}
