/*
 * Runs a two-record FASTA file through the windows, saves, and compares the codon, 7-mer and
 * sequence files with counts worked out by hand.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FastaAnalysisTest {

  @Test
  public void startThenSaveWritesHandCountedResults() throws Exception {
    // s1: codons ATG AAA TTT CCC, "GG" left over; 7-mers at 0, 3, 6, "CCCGG" left over.
    // s2: codons ATG TTT AAA, "G" left over; 7-mers at 0 and 3.
    File f = Gui.input("x.fasta", ">s1 alpha\nATGAAATTT\nCCCGG\n>s2 beta\nATGTTTAAAG\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "x");
    Gui.save(out, folder, "stats");
    String codons = Gui.read(new File(folder, "stats-CODONS.txt"));
    assertEquals("2.0", Gui.count(codons, "ATG"));
    assertEquals("2.0", Gui.count(codons, "TTT"));
    assertEquals("1.0", Gui.count(codons, "CCC"));
    assertEquals("0.0", Gui.count(codons, "GGG"));
    // Codons never seen still get a row of 0.0, so the table has all 4^3 = 64.
    assertEquals(64, Gui.symbols(codons).size());
    String kmers = Gui.read(new File(folder, "stats-KMERS.txt"));
    for (String k : new String[] {"ATGAAAT", "AAATTTC", "TTTCCCG", "ATGTTTA", "TTTAAAG"})
      assertEquals("1.0", Gui.count(kmers, k));
    // Likewise every 7-mer gets a row: 4^7 = 16384.
    assertEquals(16384, Gui.symbols(kmers).size());
    String seqs = Gui.read(new File(folder, "stats-SEQUENCES.txt"));
    assertTrue(seqs.startsWith(" Seq: >s1 alpha sequence 1 from x.fasta\n Length: 14\n"
        + " Seq: >s2 beta sequence 2 from x.fasta\n Length: 10\n"));
    // The base total counts only bases inside whole codons, 12 + 9 = 21, not the listed lengths 14
    // + 10 = 24. Codons total 4 + 3 = 7 and 7-mers 3 + 2 = 5.
    assertTrue(seqs.endsWith("\n2 seqs\n21 bases\n7.0 codons\n5.0 kgrams\n"));
  }
}
