/*
 * Tests parts directly, without windows: word generation, tallying, number formatting, the GenBank
 * and plain parsers, and the comparators' equals.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeSet;

import org.junit.Test;

/** Rules the input and sort jobs rest on; nothing here reads the static totals. */
public class RulesTest {

  @Test
  public void wordFactoryVariesTheFirstPositionFastest() {
    String[][] alphabets = {{"A", "C"}, {"G", "T"}, {"A"}};
    // The first position changes on every step and the second every two, giving 2 x 2 x 1 = 4
    // words.
    assertArrayEquals(new String[] {"AGA", "CGA", "ATA", "CTA"},
        WordFactory.doPermutations(alphabets));
  }

  @Test
  public void tallyDropsTheLastPartialCodonAndKmer() {
    // Codons at 0, 3, 6 with "TG" left over; 7-mers at 0 and 3 with "GCATG" left over.
    MapManager maps = Gui.tally(new Variables(), "ATGCATGCATG");
    assertEquals(new TreeSet<>(Arrays.asList("ATG", "CAT", "GCA")), maps.getCMap().keySet());
    assertEquals(new TreeSet<>(Arrays.asList("ATGCATG", "CATGCAT")), maps.getKMap().keySet());
    // The base count is 9, the bases of the three whole codons, not the 11 letters.
    assertEquals(9, maps.getBaseCount());
  }

  @Test
  public void doubleFormatTruncatesAndKeepsTheExponent() {
    DoubleFormat format = new DoubleFormat(4);
    // Digits past four places are cut, not rounded, so 0.99999 gives 0.9999, not 1.0000. A value
    // in exponent form keeps its E-5 with a cut mantissa. 2.5 gets no padding zeros.
    assertEquals("0.9999", format.format(0.99999));
    assertEquals("1.2345E-5", format.format(1.23456789E-5));
    assertEquals("2.5", format.format(2.5));
  }

  @Test
  public void genBankComplementJoinReadsTheReverseComplement() {
    String gbk = "LOCUS       X   20 bp\nKEYWORDS    .\nFEATURES     Location/Qualifiers\n"
        + "     CDS             complement(join(2..4,8..10))\n                     /gene=\"c\"\n"
        + "                     /translation=\"MA\"\nORIGIN\n        1 acataaaggc aaaaaaaaaa\n//\n";
    GBKParser parser = new GBKParser(new BufferedReader(new StringReader(gbk)));
    // cat at 2..4 and ggc at 8..10 join to catggc, read on the other strand as gccatg.
    assertEquals("gccatg", parser.getNextSequenceData());
    // The feature's /gene value becomes the id of the sequence just read.
    assertEquals("c", parser.getNextSeqObject().getId());
  }

  @Test
  public void plainParserJoinsTheTrimmedLinesUpToTheEnd() {
    InFileParser parser = new InFileParser(new BufferedReader(new StringReader(" AC \nGT\n")));
    // Each line is trimmed and the lines are joined; one call reads up to the end of the input.
    assertEquals("ACGT", parser.getNextSequenceData());
    assertTrue(parser.endOfFile());
  }

  @Test
  public void sortComparatorsEqualThemselvesAndNotNull() {
    Comparator[] comparators = {new CoreComp(), new ExpFreqComp(), new ExpOccurComp(),
        new MemberCodonComp(0), new ObsFreqComp(), new OccurComp(), new RatioComp(),
        new SeqIdComp(), new SeqOrdComp(), new SymbolComp(), new ZScoreComp()};
    // Each comparator must equal itself and not equal null.
    for (Comparator c : comparators) {
      assertTrue(c.equals(c));
      assertFalse(c.equals(null));
    }
  }
}
