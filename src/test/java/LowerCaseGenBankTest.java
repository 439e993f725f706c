/*
 * Checks that a lower-case GenBank file keeps lower case in the saved tables, in located codons
 * chosen in upper case, and in the output window's sift list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LowerCaseGenBankTest {

  @Test
  public void lowerCaseGenBankFileGivesLowerCaseTablesLocationsAndSift() throws Exception {
    FrameIn in = Gui.start();
    Gui.locateCodon(in, "ATG");
    File f = Gui.input("t.gbk", GenBankAnalysisTest.GBK);
    FrameOut out = Gui.analyse(in, f);
    File folder = new File(f.getParentFile(), "t");
    Gui.save(out, folder, "stats");
    // No base row names an upper-case base.
    assertFalse(Gui.read(new File(folder, "stats-BASES.txt")).matches("(?s).*Base [ACGT].*"));
    String c = Gui.read(new File(folder, "stats-CODONS.txt"));
    List<String> all = Gui.symbols(c);
    assertEquals(64, all.size());
    assertEquals(all.toString().toLowerCase(), all.toString());
    // Locations are keyed by gene name; the upper-case choice matches atg at offset 0 of each CDS.
    assertTrue(c.contains("\nLocations:\nfwd: 0\nrev: 0\njn: 0\n"));
    // The output window's sift dialog lists the codons in the file's case too.
    Gui.click(out.chkSiftCodonsSymbol);
    DlgCodons sym = out.dlgSiftCodonsSymbol;
    Gui.edt(() -> {
      // The index is looked up because the list holds lower-case codons.
      sym.listCodons.setSelectedIndex(Arrays.asList(sym.codonListModel.getItems()).indexOf("atg"));
      sym.btnAdd.doClick();
      sym.radBtnExclusive.setSelected(true);
      sym.btnOK.doClick();
    });
    List<String> kept = Gui.symbols(Gui.saveAs(out, folder, "out", "-CODONS.txt"));
    // Exclusive mode removes the chosen codon from the saved table: 64 - 1 = 63 rows.
    assertEquals(63, kept.size());
    assertFalse(kept.contains("atg"));
  }
}
