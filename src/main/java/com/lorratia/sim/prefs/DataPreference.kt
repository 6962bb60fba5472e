/*
 * Keeps the signed-in user's details and the current application data as strings in two private
 * SharedPreferences files, one per group, through a get and set pair for each key. Every getter
 * returns null for a null Context and otherwise the stored string or a fixed default. Every setter
 * does nothing for a null Context and saves with apply(). The two clear methods each wipe only
 * their own file, so user details and application data can be reset independently.
 */
package com.lorratia.sim.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds no state of its own: each call opens the named file from the Context, so values outlive
 * the process and are shared by every caller in the app.
 */
object DataPreference {

    /**
     * File name for the user group; the five keys declared below it are read and written only in
     * this file.
     */
    private const val PREF_DATA_USER = "prefDataUser"
    private const val ID_USER = "idUser"
    private const val EMAIL = "email"
    private const val NAME = "name"
    private const val PICTURE = "picture"
    private const val POLRES = "polres"


    /**
     * File name for the data group; the keys from here on live only in this file and are never
     * looked up in the user file.
     */
    private const val PREF_DATA = "prefData"
    private const val IS_PAID = "isPaid"
    private const val PHOTO_FREE = "photoFree"
    private const val PHOTO_MSTH = "photoMSTH"
    private const val PERSON = "person"
    private const val DATA_SIM = "dataSim"
    private const val ID_KESEHATAN = "idKesehatan"
    private const val NO_PENGAJUAN = "noPengajuan"
    private const val NOMINAL = "nominal"

    /**
     * Returns "0" when nothing was saved, so an unsaved ID and a stored "0" look the same to
     * callers.
     */
    fun getID(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                getString(ID_USER, "0")
            }
        }
    }

    /**
     * Goes through edit() and apply(): the in-memory value changes at once, so an immediate getID
     * sees it, while the disk write happens in the background. Passing null removes the key, after
     * which getID returns the "0" default again.
     */
    fun setID(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(ID_USER, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * Falls back to a placeholder address when nothing is stored; getName below does the same with
     * a placeholder name.
     */
    fun getEmail(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                getString(EMAIL, "username@mail.com")
            }
        }
    }

    fun setEmail(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(EMAIL, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getName(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                getString(NAME, "Name User")
            }
        }
    }

    fun setName(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(NAME, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * Picture and polres default to the empty string rather than "0", unlike the ID.
     */
    fun getPicture(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                getString(PICTURE, "")
            }
        }
    }

    fun setPicture(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(PICTURE, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getPolres(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                getString(POLRES, "")
            }
        }
    }

    fun setPolres(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(POLRES, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * Empties the whole user file, so every user getter returns its default afterwards, while the
     * data file is left untouched. Unlike the other methods it takes a non-null Context.
     */
    fun clearDataUser(context: Context) {
        context.getSharedPreferences(PREF_DATA_USER, Context.MODE_PRIVATE)
            ?.edit()?.clear()?.apply()
    }

    /**
     * Payment state is kept as a string, not a boolean, and the empty string means nothing was
     * saved.
     */
    fun getIsPaid(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(IS_PAID, "")
            }
        }
    }

    fun setIsPaid(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(IS_PAID, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getPhotoFree(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(PHOTO_FREE, "")
            }
        }
    }

    fun setPhotoFree(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(PHOTO_FREE, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getPhotoMSTH(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(PHOTO_MSTH, "")
            }
        }
    }

    fun setPhotoMSTH(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(PHOTO_MSTH, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * Holds the person record as one string; any structure inside it is up to the caller, and an
     * empty string means none was saved.
     */
    fun getDataPerson(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(PERSON, "")
            }
        }
    }

    fun setDataPerson(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(PERSON, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getDataSim(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(DATA_SIM, "")
            }
        }
    }

    fun setDataSim(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(DATA_SIM, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * This getter and the submission number and nominal getters below default to "0" instead of
     * the empty string, so an unsaved value still parses as a number, for example toInt() gives 0.
     */
    fun getIdKesehatan(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(ID_KESEHATAN, "0")
            }
        }
    }

    fun setIdKesehatan(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(ID_KESEHATAN, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    fun getNoPengajuan(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(NO_PENGAJUAN, "0")
            }
        }
    }

    fun setNoPengajuan(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(NO_PENGAJUAN, value)?.run {
                        apply()
                    }
                }
            }
        }

    }

    /**
     * The amount is stored as text, so saving 150000 means passing "150000", and reads return that
     * same string.
     */
    fun getNominal(context: Context?): String? {
        return context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                getString(NOMINAL, "0")
            }
        }
    }

    /**
     * Like the other setters it passes value straight to putString, so null clears the key and the
     * next getNominal returns "0".
     */
    fun setNominal(context: Context?, value: String?) {
        context?.run {
            val pref = getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            pref?.run {
                edit()?.run {
                    putString(NOMINAL, value)?.run {
                        apply()
                    }
                }
            }
        }
    }

    /**
     * Resets only the data file; the details held in clearDataUser's file remain.
     */
    fun clearData(context: Context) {
        context.getSharedPreferences(PREF_DATA, Context.MODE_PRIVATE)
            ?.edit()?.clear()?.apply()
    }
}
