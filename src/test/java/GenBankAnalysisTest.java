/*
 * Analyses a one-record GenBank file and checks that each CDS feature becomes its own sequence,
 * read by its location. The location may be a plain range, a complement or a join.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class GenBankAnalysisTest {

  /**
   * A 30-base record with three CDS features, each carrying /gene and /translation.
   */
  static final String GBK = "LOCUS       TESTSEQ   30 bp    DNA     linear\n"
      + "DEFINITION  Test sequence.\n"
      + "KEYWORDS    .\n"
      + "FEATURES             Location/Qualifiers\n"
      + "     source          1..30\n"
      + "     CDS             1..9\n"
      + "                     /gene=\"fwd\"\n"
      + "                     /translation=\"MKF\"\n"
      + "     CDS             complement(13..21)\n"
      + "                     /gene=\"rev\"\n"
      + "                     /translation=\"MGF\"\n"
      + "     CDS             join(1..3,25..30)\n"
      + "                     /gene=\"jn\"\n"
      + "                     /translation=\"M\"\n"
      + "ORIGIN\n"
      + "        1 atgaaatttc ccaaagccca tgggtagtaa\n"
      + "//\n";

  @Test
  public void cdsFeaturesBecomeNamedSequences() throws Exception {
    // fwd is atg aaa ttt; rev is the reverse complement of aaagcccat, atg ggc ttt; jn joins atg to
    // tag taa.
    File f = Gui.input("t.gbk", GBK);
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "t");
    Gui.save(out, folder, "stats");
    String seqs = Gui.read(new File(folder, "stats-SEQUENCES.txt"));
    // Sequences are numbered in feature order and named by /gene; the text before the first '*'
    // holds only these per-sequence lines.
    assertEquals(" Seq: fwd sequence 1 from t.gbk\n Length: 9\n"
        + " Seq: rev sequence 2 from t.gbk\n Length: 9\n"
        + " Seq: jn sequence 3 from t.gbk\n Length: 9\n", seqs.substring(0, seqs.indexOf('*')));
    String codons = Gui.read(new File(folder, "stats-CODONS.txt"));
    // Counts are in lower case, as in the ORIGIN lines. atg opens all three features, ttt ends fwd
    // and rev, and tag and taa come from the joined tail.
    String[][] counts = {{"atg", "3"}, {"ttt", "2"}, {"aaa", "1"}, {"ggc", "1"}, {"tag", "1"},
        {"taa", "1"}};
    for (String[] c : counts)
      assertEquals(c[1] + ".0", Gui.count(codons, c[0]));
  }
}
