/*
 * Gates entry to the options screen on root access. The button's click handler starts su, writes
 * an exit line to it, and starts the Options activity only when the shell exits with status zero.
 * Any failure ends in a printed stack trace and a long toast: exec throwing, the write failing or
 * a non-zero exit.
 */
package com.galtazo.root.miuimode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Mode extends AppCompatActivity {
    TextView title,dev;
    Button rootCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        title=findViewById(R.id.title);
        // A TextView only scrolls its marquee while selected, so this lets the title scroll if its
        // layout sets marquee ellipsizing.
        title.setSelected(true);
        rootCheck = findViewById(R.id.checkBtn);

        rootCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // A missing su throws from exec; a denied su exits non-zero on its exit line.
                    Process process = Runtime.getRuntime().exec("su");
                    process.getOutputStream().write("exit\n".getBytes());
                    process.getOutputStream().flush();
                    if(process.waitFor()!=0){
                        // Throwing here routes a denied su into the same catch block as a missing
                        // su, so both cases give the same toast and Options is not opened.
                        throw new SecurityException();
                    }
                    Intent test = new Intent(Mode.this,Options.class);
                    Mode.this.startActivity(test);

                } catch (Exception e) {
                    e.printStackTrace();

                    Toast.makeText(Mode.this.getApplicationContext(), "Have no Root ! E R R O R......", Toast.LENGTH_LONG).show();
                }
            }
        });

    }




}
