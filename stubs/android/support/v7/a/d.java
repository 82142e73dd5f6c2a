// Stand-in: the shortened name android.support.v7.a.d the code calls, the support library's AppCompatActivity.
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

public class d extends AppCompatActivity {
}
