import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/** This class contains the Thread for updating the
  * progress bar during Reading and Processing phases.
  */
class ProgressThread extends Thread {

    Runnable update;
    int currentProgress, maxLimit;
    Messenger messenger = null;
    JProgressBar progressBar;
    /**
     * Set by abort() and checked by run() once per poll, after the progress is read.
     */
    volatile boolean abort;
    int phase;
    
    
    /**
     * Sets the bar to zero and sizes it from the messenger: the READ phase uses the file size,
     * PROCESS the maps size, and any other phase gives a maximum of 0, so run() ends at once.
     */
    public ProgressThread(Messenger messenger, JProgressBar progressBar, int phase) {
        this.messenger = messenger;
        this.phase = phase;     
        this.progressBar = progressBar;
        progressBar.setEnabled(true);
        progressBar.setStringPainted(true);
        progressBar.setVisible(true);
        progressBar.setValue(0);
        
        switch (this.phase) {
            case Constants.READ:
                progressBar.setString("READING");
                maxLimit = (int)messenger.getFileSize();
                break;
            case Constants.PROCESS:
                progressBar.setString("PROCESSING");
                maxLimit = (int)messenger.getMapsSize();
                break;
            default: maxLimit = 0; 
        }
        progressBar.setMinimum(0);
        progressBar.setMaximum(maxLimit);
        abort = false;
        currentProgress = 0;
        update = new Runnable() {
            public void run() {
                updateProgressBar(); }
            };
      }
    
    
    public void abort() { abort = true; }
    
    
    /**
     * The READ phase reports read progress and PROCESS calculation progress; any other phase
     * reports 0.
     */
    public int getProgress() {
        if (phase == Constants.READ) return (int) messenger.getReadProgress();
        else if (phase == Constants.PROCESS) return  (int) messenger.getCalculationProgress();
        return 0;
    }
    
    
    /**
     * Polls about once a millisecond until the reported progress reaches maxLimit.
     */
    public void run() {
        while (currentProgress < maxLimit) {
            try {  
                Thread.sleep(1); 
            } catch (InterruptedException e) { System.out.println(e); }

            currentProgress = getProgress();

            if(abort) {
                progressBar.setValue(0);
                return;
            } else {
                SwingUtilities.invokeLater(update);
            }
        }
    }
    
    private void updateProgressBar() {
        if (currentProgress < maxLimit) progressBar.setValue(currentProgress);
        else progressBar.setValue(currentProgress-maxLimit);
    }
    
}
