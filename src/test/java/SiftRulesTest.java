/*
 * Checks sift rules below the dialogs: MapManager and OutProcessor run directly on hand-built
 * SftValParam vectors, and the dialog is checked for how it stores a typed range.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class SiftRulesTest {

  @Test
  public void theFirstParametersSignDecidesIncludeOrExclude() throws Exception {
    Variables v = new Variables();
    v.setIgnoreMissingKmers(true);
    // Codons ATG, AAA and CCC twice, TTT once; 7-mer ATGAAAC twice, three others once.
    MapManager maps = Gui.tally(v, "ATGAAACCCATGAAACCCTTT");
    maps.calculate();
    File folder = Files.createTempDirectory(Path.of("target"), "rules").toFile();
    v.setOutputFolder(folder);
    v.setSiftCodonsByValue(true);
    // Counts are ATG 2, AAA 2, CCC 2 and TTT 1. The range 1.5–2.5 takes the first three and
    // 0.5–1.5 takes TTT, so all four are kept even though the second sign is negative.
    v.setCodonSiftValParamVector(new Vector<>(Arrays.asList(new SftValParam(11, 1.5, 2.5),
        new SftValParam(-11, 0.5, 1.5))));
    v.setSiftKgramsByValue(true);
    // The first sign is negative here, so both ranges exclude: ATGAAAC goes, and nothing has a
    // count below 0.5.
    v.setKgramSiftValParamVector(new Vector<>(Arrays.asList(new SftValParam(-11, 1.5, 1E07),
        new SftValParam(11, -1E07, 0.5))));
    new OutProcessor(maps, v).run();
    // Both codon ranges include; both k-mer ranges exclude.
    assertEquals(Arrays.asList("AAA", "ATG", "CCC", "TTT"),
        Gui.sortedSymbols(Gui.read(new File(folder, "stats-CODONS.txt"))));
    assertEquals(Arrays.asList("AAACCCA", "AAACCCT", "CCCATGA"),
        Gui.sortedSymbols(Gui.read(new File(folder, "stats-KMERS.txt"))));
  }

  @Test
  public void siftDialogSwapsAReversedRange() throws Exception {
    DlgSftVal dlg = new DlgSftVal(null, "Sift");
    Gui.edt(() -> {
      dlg.listSiftVariables.setSelectedIndex(0);
      dlg.txtMinValue.setText("5");
      dlg.txtMaxValue.setText("2");
      dlg.btnApply.doClick();
    });
    SftValParam p = (SftValParam) dlg.getSiftValParamVector().elementAt(0);
    // 11 is the type the first list entry yields; min and max come back swapped into order.
    assertEquals(Arrays.asList(11.0, 2.0, 5.0),
        Arrays.asList((double) p.getSiftType(), p.getMinValue(), p.getMaxValue()));
  }
}
