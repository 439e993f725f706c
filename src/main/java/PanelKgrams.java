/*
 * Builds a selection panel of scrollable list columns, one per leading base, codon and trailing
 * base position, and turns the user's picks into k-mer strings. Callers set the alphabet, codon
 * length and the three column counts through the setters, then call variableSetComplete, which
 * sizes the component arrays, fills the shared list models and calls initDisplay to create and add
 * the columns. getCombinations reads each column's selected values in leading, codon, trailing
 * order and passes them to WordFactory.doPermutations, keeping the result in locateKgrams;
 * clearAllSelections resets every column.
 */
import com.symantec.itools.javax.swing.models.StringListModel;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class PanelKgrams extends JPanel	{
                    JScrollPane[]              scrlLeading;
                       JList[]                 listLeading;
                    JScrollPane[]              scrlCodon;
                       JList[]                 listCodon;
                    JScrollPane[]              scrlTrailing;
                       JList[]                 listTrailing;
                       JLabel[]                lblLeading;
                       JLabel[]                lblCodon;
                       JLabel[]                lblTrailing;
   /**
    * Shared by every leading and trailing list, so all base columns show the same alphabet items,
    * while each JList keeps its own selection.
    */
   StringListModel                baseListModel = new StringListModel();
   /**
    * Shared by every codon column and filled in variableSetComplete from codonLength copies of the
    * alphabet.
    */
   StringListModel                codonListModel = new StringListModel();

   int numLeading,numTrailing,numCodons;
   int codonLength;
   String[] alphabet;
   /**
    * Holds the last array returned by getCombinations.
    */
   String[] locateKgrams;

    public PanelKgrams() {
        // FlowLayout places components in the order they are added, so the add calls in
        // initDisplay fix the left-to-right order: leading columns, then codon columns, then
        // trailing columns, each list followed by its index label.
        setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    }

    /**
     * Must run after variableSetComplete, which creates the lists this loops over; the loop bounds
     * are the same counts that sized those arrays.
     */
    public void clearAllSelections() {
         int i;
         for(i=0;i<numLeading;i++) {
            listLeading[i].clearSelection();
         }
         for(i=0;i<numCodons;i++) {
            listCodon[i].clearSelection();
         }
         for(i=0;i<numTrailing;i++) {
            listTrailing[i].clearSelection();
         }
    }

    /**
     * Every column yields one String array from its current selection, in list index order; an
     * unselected column gives an empty array rather than being skipped, so the three outer arrays
     * always have numLeading, numCodons and numTrailing rows.
     */
    public String[] getCombinations() {
        Object[][] leadingSelected, trailingSelected, codonSelected;
        leadingSelected = new Object[numLeading][];
        codonSelected = new Object[numCodons][];
        trailingSelected = new Object[numTrailing][];
        String[][] leadingStrings, trailingStrings, codonStrings;
        leadingStrings = new String[numLeading][];
        codonStrings = new String[numCodons][];
        trailingStrings = new String[numTrailing][];

        int i,j;

        for(i=0;i<numLeading;i++) {
            // this gets all the selected alphabet entries 
            leadingSelected[i] = listLeading[i].getSelectedValues();
            leadingStrings[i] = new String[leadingSelected[i].length];

            // here we change from objects to the alphabet strings
            for (j=0;j<leadingSelected[i].length;j++) {
                // The cast holds because the models are filled with String arrays in
                // variableSetComplete.
                leadingStrings[i][j] = new String((String)leadingSelected[i][j]);
            }
        }
        for(i=0;i<numCodons;i++) {
            // this gets all the selected alphabet entries 
            codonSelected[i] = listCodon[i].getSelectedValues();
            codonStrings[i] = new String[codonSelected[i].length];

            // here we change from objects to the alphabet strings
            for (j=0;j<codonSelected[i].length;j++) {
                codonStrings[i][j] = new String((String)codonSelected[i][j]);
            }
        }
        for(i=0;i<numTrailing;i++) {
            // this gets all the selected alphabet entries 
            trailingSelected[i] = listTrailing[i].getSelectedValues();
            trailingStrings[i] = new String[trailingSelected[i].length];

            // here we change from objects to the alphabet strings
            for (j=0;j<trailingSelected[i].length;j++) {
                trailingStrings[i][j] = new String((String)trailingSelected[i][j]);
            }
        }
        // The same array is stored in locateKgrams and returned, so a caller changing it also
        // changes the stored copy.
        locateKgrams = WordFactory.doPermutations(leadingStrings,codonStrings,trailingStrings);
        return locateKgrams;
    }

    public void initDisplay() {
        // determine the panel size
        int w,x,y,h;
        int i;

        // Fixed pixel sizes: a base column is 17 wide, a codon column is 17 per letter, so 51 for
        // codonLength 3, and each row is 18 high.
        int i_w = 17;
        int cd_w = i_w*codonLength;
        int h_h = 18;

        int totalColumns;
        totalColumns = numCodons+2*numLeading+2*numTrailing;

        int ins = 8;
        int hgap = 4;
        int vpad = 4;
        int ypad = 10;
        int rows = 4;

        h = (rows+2)*h_h;
        // With 2 leading, 1 codon of length 3 and 2 trailing columns, totalColumns is 1+4+4=9 and
        // w = 68+68+51+8*4+2*8 = 235, while h = (4+2)*18 = 108.
        w = ((2*numLeading)*i_w) + ((2*numTrailing)*i_w) + (numCodons*cd_w) + 
            ((totalColumns-1)*hgap)+(2*ins);
        x = ins;
        setSize(w,h);
        for(i=0;i<numLeading;i++) {
            scrlLeading[i] = new JScrollPane();
            scrlLeading[i].setOpaque(true);
            add(scrlLeading[i]);
            // The list area is rows*h_h high, 72 pixels for 4 rows, and its label is placed just
            // below it at ypad+rows*h_h.
            scrlLeading[i].setBounds(x,ypad,i_w,rows*h_h);
            listLeading[i] = new JList();
            listLeading[i].setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            scrlLeading[i].getViewport().add(listLeading[i]);
            // The list is sized 3 pixels smaller than its scroll pane in each dimension.
            listLeading[i].setBounds(x,ypad,scrlLeading[i].getWidth()-3,scrlLeading[i].getHeight()-3);
            listLeading[i].setModel(baseListModel);
            listLeading[i].setVisibleRowCount(rows);
            listLeading[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));

            // Labels show the zero-based index within the group, so the leading, codon and
            // trailing groups each restart at 0.
            lblLeading[i] = new JLabel(String.valueOf(i));
            lblLeading[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 8));
            add(lblLeading[i]);
            lblLeading[i].setBounds(x+i_w/2,ypad+rows*h_h,i_w,h_h);
            // x moves past this column's width plus hgap so the next column, in this group or the
            // next, starts to its right.
            x += i_w+hgap;
        }
//******************************************************
        for(i=0;i<numCodons;i++) {
            scrlCodon[i] = new JScrollPane();
            scrlCodon[i].setOpaque(true);
            add(scrlCodon[i]);
            scrlCodon[i].setBounds(x,ypad,cd_w,rows*h_h);
            listCodon[i] = new JList();
            listCodon[i].setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            scrlCodon[i].getViewport().add(listCodon[i]);
            listCodon[i].setBounds(x,ypad,scrlCodon[i].getWidth()-3,scrlCodon[i].getHeight()-3);
            listCodon[i].setModel(codonListModel);
            listCodon[i].setVisibleRowCount(rows);
            listCodon[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));

            lblCodon[i] = new JLabel(String.valueOf(i));
            add(lblCodon[i]);
            lblCodon[i].setBounds(x+cd_w/2,ypad+rows*h_h,cd_w,h_h);
            lblCodon[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 8));
            x += cd_w+hgap;
        }
//******************************************************
        for(i=0;i<numTrailing;i++) {
            scrlTrailing[i] = new JScrollPane();
            scrlTrailing[i].setOpaque(true);
            add(scrlTrailing[i]);
            scrlTrailing[i].setBounds(x,ypad,i_w,rows*h_h);
            listTrailing[i] = new JList();
            listTrailing[i].setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            scrlTrailing[i].getViewport().add(listTrailing[i]);
            listTrailing[i].setBounds(x,ypad,scrlTrailing[i].getWidth()-3,scrlTrailing[i].getHeight()-3);
            listTrailing[i].setModel(baseListModel);
            listTrailing[i].setVisibleRowCount(rows);
            listTrailing[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));

            lblTrailing[i] = new JLabel(String.valueOf(i));
            add(lblTrailing[i]);
            lblTrailing[i].setBounds(x+i_w/2,ypad+rows*h_h,i_w,h_h);
            lblTrailing[i].setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 8));
            x += i_w+hgap;
        }
    }

    public void setAlphabet(String[] s) {
        alphabet=s;
    }
    public void setCodonLength(int n) {
        codonLength = n;
    }
    public void setNumCodons(int n) {
        numCodons = n;
    }
    public void setNumLeadingBases(int n) {
        numLeading = n;
    }
    public void setNumTrailingBases(int n) {
        numTrailing = n;
    }

    /**
     * Call only after all setters: the array sizes and model contents are taken from the counts,
     * codon length and alphabet at this moment, and initDisplay then fills the arrays.
     */
    public void variableSetComplete() {
        scrlLeading = new JScrollPane[numLeading];
        listLeading = new JList[numLeading];
        lblLeading = new JLabel[numLeading];

        scrlCodon = new JScrollPane[numCodons];
        listCodon = new JList[numCodons];
        lblCodon = new JLabel[numCodons];

        scrlTrailing = new JScrollPane[numTrailing];
        listTrailing = new JList[numTrailing];
        lblTrailing = new JLabel[numTrailing];

        baseListModel.setItems(alphabet);

        // Every row references the same alphabet array; codonLength 3 gives three rows, which
        // WordFactory.doPermutations turns into the codon list items.
        String[][] arr = new String[codonLength][];
        for(int i=0;i<codonLength;i++) {
            arr[i] = alphabet;
        }
        codonListModel.setItems(WordFactory.doPermutations(arr));
        initDisplay();
    }
}
