/*
 * Picks ATG as a codon to locate, and ATG + AAA + trailing T as a 7-mer. It then analyses two
 * records and checks that the saved files list each hit by record header and start offset.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class LocateTest {

  @Test
  public void locatedCodonsAndKmersListTheirLocations() throws Exception {
    FrameIn in = Gui.start();
    Gui.locateCodon(in, "ATG");
    Gui.click(in.btnEditLocateKgrams);
    PanelKgrams lists = in.dlgLocateKgrams.panelSelectListsPanel;
    Gui.edt(() -> {
      lists.listCodon[0].setSelectedValue("ATG", false);
      lists.listCodon[1].setSelectedValue("AAA", false);
      lists.listTrailing[0].setSelectedValue("T", false);
      in.dlgLocateKgrams.btnAdd.doClick();
      in.dlgLocateKgrams.btnOK.doClick();
    });
    File f = Gui.input("x.fasta", ">s1\nATGAAATTTATG\n>s2\nCCCATGAAATCC\n");
    FrameOut out = Gui.analyse(in, f);
    File folder = new File(f.getParentFile(), "x");
    Gui.save(out, folder, "stats");
    String c = Gui.read(new File(folder, "stats-CODONS.txt"));
    // ATG sits at offsets 0 and 9 in s1 and 3 in s2, giving 3.0 and three locations. The single
    // Locations block shows that only the chosen codon is listed.
    assertTrue(c.contains("\tATG\t3.0\t") && c.contains("\nLocations:\n>s1: 0\n>s1: 9\n>s2: 3\n"));
    assertEquals(1, c.split("Locations:").length - 1);
    String k = Gui.read(new File(folder, "stats-KMERS.txt"));
    // ATGAAAT starts at 0 in s1 and at 3 in s2.
    assertTrue(k.contains("\tATGAAAT\t2.0\t") && k.contains("\nLocations:\n>s1: 0\n>s2: 3\n"));
    assertEquals(1, k.split("Locations:").length - 1);
  }
}
