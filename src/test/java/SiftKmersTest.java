/*
 * Runs the k-mer value sift and then the symbol sift on one sequence, and compares the saved
 * -KMERS.txt symbols with the expected survivors. Missing k-mers are ignored, so only the four
 * 7-mers that occur are written, and each exclude case leaves exactly three.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SiftKmersTest {

  @Test
  public void kmersSiftByValueAndBySymbol() throws Exception {
    // 7-mers ATGAAAC twice, AAACCCA, CCCATGA and AAACCCT once.
    FrameIn in = Gui.start();
    File f = Gui.input("x.fasta", ">a\nATGAAACCCATGAAACCCTTT\n");
    FrameOut out = Gui.analyse(in, f, () -> in.chkIgnoreMissing.setSelected(true));
    File folder = new File(f.getParentFile(), "x");
    List<String> once = Arrays.asList("AAACCCA", "AAACCCT", "CCCATGA");
    Gui.click(out.chkSiftKgramsValue);
    DlgSftVal dlg = out.dlgSiftKgramsValue;
    Gui.edt(() -> {
      dlg.listSiftVariables.setSelectedIndex(0);
      // Min 1.5 with Max left open keeps counts above 1.5, which leaves only ATGAAAC, counted
      // twice.
      dlg.txtMinValue.setText("1.5");
      dlg.radBtnMax.doClick();
      dlg.btnApply.doClick();
    });
    assertEquals(Arrays.asList("ATGAAAC"),
        Gui.sortedSymbols(Gui.saveAs(out, folder, "in", "-KMERS.txt")));
    Gui.edt(() -> {
      dlg.radBtnExclude.setSelected(true);
      dlg.btnApply.doClick();
    });
    assertEquals(once,
        Gui.sortedSymbols(Gui.saveAs(out, folder, "out", "-KMERS.txt")));
    // Clearing the value sift first lets the symbol sift alone decide the next two files.
    Gui.click(out.chkSiftKgramsValue);
    Gui.click(out.chkSiftKgramsSymbol);
    DlgKgrams sym = out.dlgSiftKgramsSymbol;
    PanelKgrams lists = sym.panelSelectListsPanel;
    Gui.edt(() -> {
      // A 7-mer is picked from two codon lists and one trailing-base list: ATG + AAA + C gives
      // ATGAAAC.
      lists.listCodon[0].setSelectedValue("ATG", false);
      lists.listCodon[1].setSelectedValue("AAA", false);
      lists.listTrailing[0].setSelectedValue("C", false);
      sym.btnAdd.doClick();
      sym.radBtnInclusive.setSelected(true);
      sym.btnOK.doClick();
    });
    assertEquals(Arrays.asList("ATGAAAC"),
        Gui.sortedSymbols(Gui.saveAs(out, folder, "symin", "-KMERS.txt")));
    Gui.edt(() -> {
      sym.radBtnExclusive.setSelected(true);
      sym.btnOK.doClick();
    });
    assertEquals(once,
        Gui.sortedSymbols(Gui.saveAs(out, folder, "symout", "-KMERS.txt")));
  }
}
