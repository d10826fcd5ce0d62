/*
 * Runs root shell commands picked from a radio group. on and off read the group's checked button
 * id and pass it to switchOn or switchOff. Each case starts its own su process, writes one command
 * line and then exit to its input, and waits for the exit status. r1 and r5 select the MTP or ADB
 * USB function and r2 sets a diag,adb USB config; r3 and r4 reboot into EDL or recovery, and r6
 * powers off. Only r1, r2 and r5 have off commands and toasts, and the options menu adds an About
 * dialog.
 */
package com.galtazo.root.miuimode;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Options extends AppCompatActivity {
 String command;
 RadioButton  r1,r2,r3,r4,r5,r6;
    TextView title;
  /**
   * Holds the activity itself, so the About dialog builder gets an activity context rather than
   * the application context.
   */
  final Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        title=findViewById(R.id.secondtitle);
        // Selected so the title's marquee can scroll, as on the Mode screen.
        title.setSelected(true);
        r1=findViewById(R.id.r1);
        r2=findViewById(R.id.r2);
        r3=findViewById(R.id.r3);
        r4=findViewById(R.id.r4);
        r5=findViewById(R.id.r5);
        r6=findViewById(R.id.r6);
    }

    public void on(View v){
      // The group is looked up on each call rather than cached. getCheckedRadioButtonId gives
      // View.NO_ID, which is -1, while no button is checked.
      int selectedID=((RadioGroup)findViewById(R.id.rGroup)).getCheckedRadioButtonId();

        // nothing selected yet
        if(selectedID==View.NO_ID){
            return;
        }

        switchOn(selectedID);

    }

public void off(View v){

    // Same lookup as in on; only the method the id is passed to differs.
    int selectedID=((RadioGroup)findViewById(R.id.rGroup)).getCheckedRadioButtonId();

    // nothing selected yet
    if(selectedID==View.NO_ID){
        return;
    }

    switchOff(selectedID);
}


    private void switchOn(int id){

      // The id comes from getCheckedRadioButtonId, so isC is normally true and the case runs its
      // command; an unchecked button would make the case do nothing.
      boolean isC=((RadioButton)findViewById(id)).isChecked();


        // Cases match R.id values of the radio buttons. An id matching no case falls out of the
        // switch with no command run.
        switch (id){

            case R.id.r1:


                if(isC){

                    try{



                        Process process= Runtime.getRuntime().exec(" su");

                        // The newline makes the root shell run the command, and the following exit
                        // ends the shell so waitFor can return. A plain exit returns the status of
                        // the last command, so j reflects the svc call.
                        String command="svc usb "+"setFunction mtp\n"+"exit\n";

                        process.getOutputStream().write(command.getBytes());
                        process.getOutputStream().flush();

                        // waitFor blocks the calling thread until the su shell has exited.
                        int j=process.waitFor();

    // A non-zero exit code is turned into an exception so it reaches the catch block, which logs
    // it and returns before the toast.
    if(j!=0){
        throw  new SecurityException();
    }

} catch(Exception e){

                        e.printStackTrace();
                        return;

                    }

                    // Shown only when the command succeeded.
                    Toast.makeText(getApplicationContext(),"Media Transfer Protocol  Mode On.....",Toast.LENGTH_LONG).show();

                }
                break;


            case R.id.r2:

                if(isC){
                    try{
                        Process process = Runtime.getRuntime().exec("su");
                        // Sets the sys.usb.config property to diag,adb; switchOff's r2 case sets
                        // it back to mtp,adb.
                        String command ="setprop  sys.usb.config diag,adb\n"+"exit\n";
                        process.getOutputStream().write(command.getBytes());
                        process.getOutputStream().flush();
                        int j=process.waitFor();

                        if(j!=0){
                            throw new SecurityException();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        return;
                    }


                    Toast.makeText(getApplicationContext(),"HS-USB  Android DIAG  Mode  On.....",Toast.LENGTH_LONG).show();
                }

                break;


            case R.id.r3:

                if(isC){

                    try{

                        Process   process = Runtime.getRuntime().exec("su");
                        // Like r4 and r6, this reboot case shows no toast for either outcome, and
                        // its catch discards the exception.
                        String command="reboot edl\n"+"exit\n";
                        process.getOutputStream().write(command.getBytes());
                        process.getOutputStream().flush();
                        int j=process.waitFor();
                        if(j!=0){
                            throw new SecurityException();
                        }
                    }catch (Exception e){}

                }


                break;


            case R.id.r4:

                if(isC){

                    try{

                        Process  process = Runtime.getRuntime().exec("su");
                        // Restarts the device into recovery through the same su pattern as the
                        // other cases.
                        String command="reboot recovery\n"+"exit\n";
                        process.getOutputStream().write(command.getBytes());
                        process.getOutputStream().flush();
                       int j=process.waitFor();
                        if(j!=0){
                            throw  new SecurityException();
                        }
                    }catch (Exception e){}
                }

                break;


            case R.id.r5:

                if(isC){


                    try{

                        Process process=Runtime.getRuntime().exec("su");

                        // Same svc call as r1, with adb in place of mtp as the USB function.
                        String command="svc usb "+"setFunction adb\n"+"exit\n";

                        process.getOutputStream().write(command.getBytes());
                        process.getOutputStream().flush();

                        int j=process.waitFor();

                        if(j!=0){
                            throw new SecurityException();
                        }



                    } catch (Exception e){

                        e.printStackTrace();
                        return;
                    }

                    Toast.makeText(getApplicationContext(),"Android ADB  Mode  On.....",Toast.LENGTH_LONG).show();
                }
                break;


             case R.id.r6:

                 if(isC){

                   try{
                       Process process  = Runtime.getRuntime().exec("su");
                       // The -p flag powers the device off instead of restarting it.
                       String command="reboot -p\n"+"exit\n";
                       process.getOutputStream().write(command.getBytes());
                       process.getOutputStream().flush();
                       int j=process.waitFor();
                       if(j!=0){
                           throw new SecurityException();
                       }
                   }catch (Exception e){}
                 }

                 break;


        }
}







       /**
        * Reverse of switchOn for r1, r2 and r5; any other id falls through the switch with
        * no action.
        */
       private void switchOff( int id ){

        // Uses the same checked-state guard as switchOn, so an unchecked button runs no command.
        boolean isC =  ((RadioButton)findViewById(id)).isChecked();
           
           switch (id) {
 
            case R.id.r1:
            	
            	 if(isC){

                     try{

                         Process process=Runtime.getRuntime().exec("su");

                        
                         // svc usb setFunction with no function argument; r5's off case writes the
                         // identical bytes, so turning off MTP and turning off ADB send the same
                         // request.
                         process.getOutputStream().write("svc usb setFunction\nexit\n".getBytes());
                         process.getOutputStream().flush();


                         int j=process.waitFor();

                         if(j!=0){
                             throw new SecurityException();
                         }


                     } catch (Exception e){

                         e.printStackTrace();
                         return;
                     }

                     Toast.makeText(getApplicationContext(),"Media Transfer Protocol  Mode  Off ....",Toast.LENGTH_LONG).show();
                 }
            	
            	break;
                
            case R.id.r2:
            	
            	if(isC){

                    try{

                        Process process=Runtime.getRuntime().exec("su");


                        // Replaces the diag,adb value written by switchOn's r2 case with mtp,adb.
                        process.getOutputStream().write("setprop  sys.usb.config  mtp,adb\nexit\n".getBytes());
                        process.getOutputStream().flush();


                        int j=process.waitFor();

                        if(j!=0){
                            throw new SecurityException();
                        }



                    } catch (Exception e){

                        e.printStackTrace();
                        return;
                    }

                    // Reached only when su exited with zero, as in the other off cases.
                    Toast.makeText(getApplicationContext(),"HS-USB  Android DIAG  Mode  Off ....",Toast.LENGTH_LONG).show();
                }
            	
            	break;
            	
            	
            	
            	
            case R.id.r5:
            	
            if(isC){

                    try{

                        Process process=Runtime.getRuntime().exec("su");


                        process.getOutputStream().write("svc usb setFunction\nexit\n".getBytes());
                        process.getOutputStream().flush();


                        int j=process.waitFor();

                        if(j!=0){
                            throw new SecurityException();
                        }



                    } catch (Exception e){

                        e.printStackTrace();
                        return;
                    }

                    // Only this toast tells r5's off apart from r1's, since both run the same
                    // command.
                    Toast.makeText(getApplicationContext(),"Android ADB  Mode  OFF.....",Toast.LENGTH_LONG).show();
                }
            	
            	
            	
            	break;
           
           }



    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the about item gets an action. Every selection, an unmatched id included, returns
        // true and so counts as handled.
        switch (item.getItemId()){

            case R.id.about:

                // Built with the context field and a warning icon; the dialog has no buttons, so
                // it closes only by being dismissed.
                AlertDialog.Builder alDialogBuilder = new AlertDialog.Builder(context).setIcon(R.drawable.warning);
                alDialogBuilder.setTitle("      About");
                alDialogBuilder.setMessage("easily to use Rooted MIUI android  phone's functions .....\n" + "By : Sample Dev( Myanmar)\n" + "   5:3:2017;02:30AM;");
                alDialogBuilder.create().show();
                break;
        }


        return true;
    }

}
