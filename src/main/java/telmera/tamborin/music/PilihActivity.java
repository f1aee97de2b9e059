/*
 * Lets the user pick one of four instruments from cards and opens the player for that choice, and
 * asks for confirmation before leaving. Each card starts MainActivity with the "suara" extra set
 * to "1" to "4", the exact strings MainActivity's loadSound and shake handler match. Any other
 * value would make it load no sound. Back shows a yes/no dialog instead of closing. Yes starts
 * InterestialLogout, which shows the exit ad and then leaves the app.
 */
package telmera.tamborin.music;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import game.tech.tamborin.R;

public class PilihActivity extends AppCompatActivity{

    private CardView cardView1,cardView2,cardView3,cardView4;

    @SuppressLint("InflateParams")
    public void showLogoutDialog(){
        // The root is null because the AlertDialog supplies the container through setView. That is
        // why the InflateParams lint warning is suppressed.
        View viewDialogInfo = LayoutInflater.from(this).inflate(R.layout.dialog_info,null);
        TextView tvMessage = viewDialogInfo.findViewById(R.id.tv_message);
        tvMessage.setText(getString(R.string.text_confirm_signout));

        AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
        alBuilder.setView(viewDialogInfo)
                .setNegativeButton(getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // No only closes the dialog and leaves the user on the picker.
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // show the exit interstitial, which then leaves the app
                        Intent i1 = new Intent(PilihActivity.this, InterestialLogout.class);
                        // This screen is not finished here and stays beneath the exit screen.
                        startActivity(i1);
                    }
                });

        alBuilder.create().show();
    }

    @Override
    public void onBackPressed(){
        // super is not called, so back never closes the picker directly. Leaving always goes
        // through the dialog.
        showLogoutDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih);
        cardView1=findViewById(R.id.telmera1);
        cardView2=findViewById(R.id.telmera2);
        cardView3=findViewById(R.id.telmera3);
        cardView4=findViewById(R.id.telmera4);
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PilihActivity.this,MainActivity.class);
                // This value must stay "1" to match MainActivity. Cards 2 to 4 pass "2", "3" and
                // "4" the same way.
                intent1.putExtra("suara","1");
                startActivity(intent1);
            }
        });
        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PilihActivity.this,MainActivity.class);
                intent1.putExtra("suara","2");
                startActivity(intent1);
            }
        });
        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PilihActivity.this,MainActivity.class);
                intent1.putExtra("suara","3");
                startActivity(intent1);
            }
        });
        cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PilihActivity.this,MainActivity.class);
                intent1.putExtra("suara","4");
                startActivity(intent1);
            }
        });
    }




}
