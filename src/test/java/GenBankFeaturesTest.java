import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class GenBankFeaturesTest {

  @Test
  public void partialUnnamedAndUntranslatedFeaturesInAFileWithoutItsEnd() throws Exception {
    // The partial <1..9 has one number and is skipped; a feature without /gene gets an empty
    // id; one without /translation ends at the next CDS; no "//" closes the file.
    String whole = GenBankAnalysisTest.GBK;
    String gbk = whole.substring(0, whole.indexOf("     CDS"))
        + "     CDS             <1..9\n                     /gene=\"part\"\n"
        + "                     /translation=\"KF\"\n"
        + "     CDS             1..9\n                     /locus_tag=\"b1\"\n"
        + "                     /translation=\"MKF\"\n"
        + "     CDS             complement(13..21)\n                     /gene=\"ps\"\n"
        + "                     /pseudo\n"
        + whole.substring(whole.indexOf("     CDS             join"), whole.indexOf("//"));
    File f = Gui.input("t.gbk", gbk);
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "t");
    String seqs = Gui.saveAs(out, folder, "stats", "-SEQUENCES.txt");
    assertEquals(" Seq:  sequence 1 from t.gbk\n Length: 9\n"
        + " Seq: ps sequence 2 from t.gbk\n Length: 9\n"
        + " Seq: jn sequence 3 from t.gbk\n Length: 9\n", seqs.substring(0, seqs.indexOf('*')));
  }
}
